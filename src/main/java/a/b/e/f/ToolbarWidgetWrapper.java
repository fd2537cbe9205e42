package a.b.e.f;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Mirrors title, subtitle, logo, navigation icon and custom views onto a Toolbar, showing each
 * only while its ActionBar displayOptions bit is set: DISPLAY_USE_LOGO and DISPLAY_SHOW_HOME for
 * the logo, DISPLAY_HOME_AS_UP for the navigation icon and its description, DISPLAY_SHOW_TITLE for
 * title and subtitle, DISPLAY_SHOW_CUSTOM for the custom navigation view.
 */
public class ToolbarWidgetWrapper implements K {

    public Toolbar toolbar;
    public boolean menuPrepared;
    public int displayOptions;
    public View customView;
    public View customNavigationView;
    public Drawable navigationIcon;
    public Drawable defaultNavigationIcon;
    public Drawable icon;
    public Drawable userLogo;
    public boolean titleSet;
    public CharSequence title;
    public CharSequence subtitle;
    public CharSequence navigationDescription;
    public int navigationMode;
    public int navigationDescriptionRes;
    public Window.Callback windowCallback;
    public g menuPresenter;

    public ToolbarWidgetWrapper(Toolbar toolbar, boolean createIfMissing) {
        int upDescriptionRes = a.b.e.b.h.abc_action_bar_up_description;
        int backIconRes = a.b.e.b.e.abc_ic_ab_back_material;
        this.navigationMode = 0;
        this.navigationDescriptionRes = 0;
        this.toolbar = toolbar;
        this.title = toolbar.getTitle();
        this.subtitle = toolbar.getSubtitle();
        // A null toolbar title leaves titleSet false, so setTitleIfNotSet can still replace it
        // later.
        this.titleSet = this.title != null;
        this.navigationIcon = toolbar.getNavigationIcon();
        sa styledAttributes = sa.a(toolbar.getContext(), null, a.b.e.b.j.ActionBar, a.b.e.b.a_2.actionBarStyle, 0);
        this.defaultNavigationIcon = styledAttributes.b(a.b.e.b.j.ActionBar_homeAsUpIndicator);
        // displayOptions is still 0 through this block, so the bit checks below do not push
        // anything to the toolbar. The stored values reach it when setDisplayOptions below turns
        // the bits on.
        if (createIfMissing) {
            CharSequence titleText = styledAttributes.e(a.b.e.b.j.ActionBar_title);
            if (!TextUtils.isEmpty(titleText)) {
                setTitle(titleText);
            }
            CharSequence subtitleText = styledAttributes.e(a.b.e.b.j.ActionBar_subtitle);
            if (!TextUtils.isEmpty(subtitleText)) {
                this.subtitle = subtitleText;
                if ((this.displayOptions & ActionBar.DISPLAY_SHOW_TITLE) != 0) {
                    this.toolbar.setSubtitle(subtitleText);
                }
            }
            Drawable logo = styledAttributes.b(a.b.e.b.j.ActionBar_logo);
            if (logo != null) {
                setLogo(logo);
            }
            Drawable iconDrawable = styledAttributes.b(a.b.e.b.j.ActionBar_icon);
            if (iconDrawable != null) {
                this.icon = iconDrawable;
                updateLogo();
            }
            // The style's up indicator is used only when the toolbar came without a navigation
            // icon.
            if (this.navigationIcon == null && this.defaultNavigationIcon != null) {
                this.navigationIcon = this.defaultNavigationIcon;
                updateNavigationIcon();
            }
            setDisplayOptions(styledAttributes.d(a.b.e.b.j.ActionBar_displayOptions, 0));
            int customNavigationLayout = styledAttributes.f(a.b.e.b.j.ActionBar_customNavigationLayout, 0);
            if (customNavigationLayout != 0) {
                View navigationView = LayoutInflater.from(this.toolbar.getContext()).inflate(customNavigationLayout, this.toolbar, false);
                // The old view is detached only if DISPLAY_SHOW_CUSTOM already showed it. The new
                // view is added right away only when that bit is already set. Otherwise the
                // setDisplayOptions call below adds it, so it is never added twice.
                if (this.customNavigationView != null && (this.displayOptions & ActionBar.DISPLAY_SHOW_CUSTOM) != 0) {
                    this.toolbar.removeView(this.customNavigationView);
                }
                this.customNavigationView = navigationView;
                if (navigationView != null && (this.displayOptions & ActionBar.DISPLAY_SHOW_CUSTOM) != 0) {
                    this.toolbar.addView(navigationView);
                }
                setDisplayOptions(this.displayOptions | ActionBar.DISPLAY_SHOW_CUSTOM);
            }
            int height = styledAttributes.e(a.b.e.b.j.ActionBar_height, 0);
            if (height > 0) {
                ViewGroup.LayoutParams layoutParams = this.toolbar.getLayoutParams();
                layoutParams.height = height;
                this.toolbar.setLayoutParams(layoutParams);
            }
            int insetStart = styledAttributes.b(a.b.e.b.j.ActionBar_contentInsetStart, -1);
            int insetEnd = styledAttributes.b(a.b.e.b.j.ActionBar_contentInsetEnd, -1);
            // Setting either inset applies both, and the missing one is clamped to 0: start 16 and
            // end -1 give a(16, 0).
            if (insetStart >= 0 || insetEnd >= 0) {
                this.toolbar.a(Math.max(insetStart, 0), Math.max(insetEnd, 0));
            }
            int titleStyle = styledAttributes.f(a.b.e.b.j.ActionBar_titleTextStyle, 0);
            if (titleStyle != 0) {
                this.toolbar.b(this.toolbar.getContext(), titleStyle);
            }
            int subtitleStyle = styledAttributes.f(a.b.e.b.j.ActionBar_subtitleTextStyle, 0);
            if (subtitleStyle != 0) {
                this.toolbar.a(this.toolbar.getContext(), subtitleStyle);
            }
            int popupTheme = styledAttributes.f(a.b.e.b.j.ActionBar_popupTheme, 0);
            if (popupTheme != 0) {
                this.toolbar.setPopupTheme(popupTheme);
            }
        } else {
            // Default options; the home/up bit is added when the toolbar already has a navigation icon
            int options = ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_USE_LOGO;
            // DISPLAY_HOME_AS_UP is added too, keeping the toolbar's current icon as the default
            // for updateNavigationIcon.
            if (this.toolbar.getNavigationIcon() != null) {
                options |= ActionBar.DISPLAY_HOME_AS_UP;
                this.defaultNavigationIcon = this.toolbar.getNavigationIcon();
            }
            this.displayOptions = options;
        }
        // Recycle only after the last attribute read above.
        styledAttributes.b.recycle();
        // Because navigationDescriptionRes starts at 0, this runs unless the resource id is 0. The
        // resource text is applied only when the toolbar has no description of its own.
        if (upDescriptionRes != this.navigationDescriptionRes) {
            this.navigationDescriptionRes = upDescriptionRes;
            if (TextUtils.isEmpty(this.toolbar.getNavigationContentDescription())) {
                this.navigationDescription = this.navigationDescriptionRes != 0 ? getContext().getString(this.navigationDescriptionRes) : null;
                updateNavigationContentDescription();
            }
        }
        // Whatever the toolbar now reports replaces the stored description.
        this.navigationDescription = this.toolbar.getNavigationContentDescription();
        this.toolbar.setNavigationOnClickListener(new xa(this));
    }

    /**
     * Unlike setTitleIfNotSet, this marks the title as set even while a clear DISPLAY_SHOW_TITLE
     * keeps it off the toolbar.
     */
    public void setTitle(CharSequence charSequence) {
        this.titleSet = true;
        this.title = charSequence;
        if ((this.displayOptions & ActionBar.DISPLAY_SHOW_TITLE) != 0) {
            this.toolbar.setTitle(charSequence);
        }
    }

    public void setTitleIfNotSet(CharSequence charSequence) {
        if (!this.titleSet) {
            this.title = charSequence;
            if ((this.displayOptions & ActionBar.DISPLAY_SHOW_TITLE) != 0) {
                this.toolbar.setTitle(charSequence);
            }
        }
    }

    public a.b.d.j.u animateToVisibility(int visibility, long duration) {
        a.b.d.j.u animator = a.b.d.j.q.a(this.toolbar);
        // VISIBLE fades to alpha 1, and any other value fades to 0.
        animator.a(visibility == View.VISIBLE ? 1.0f : 0.0f);
        animator.a(duration);
        animator.a(new ya(this, visibility));
        return animator;
    }

    public Context getContext() {
        return this.toolbar.getContext();
    }

    public void setDisplayOptions(int options) {
        // Only the bits that changed need to be applied
        int changed = this.displayOptions ^ options;
        this.displayOptions = options;
        if (changed != 0) {
            if ((changed & ActionBar.DISPLAY_HOME_AS_UP) != 0) {
                // The description is refreshed only when DISPLAY_HOME_AS_UP turns on. The icon is
                // refreshed both ways, so clearing the bit removes it.
                if ((options & ActionBar.DISPLAY_HOME_AS_UP) != 0) {
                    updateNavigationContentDescription();
                }
                updateNavigationIcon();
            }
            if ((changed & (ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_USE_LOGO)) != 0) {
                updateLogo();
            }
            if ((changed & ActionBar.DISPLAY_SHOW_TITLE) != 0) {
                if ((options & ActionBar.DISPLAY_SHOW_TITLE) != 0) {
                    this.toolbar.setTitle(this.title);
                    this.toolbar.setSubtitle(this.subtitle);
                } else {
                    this.toolbar.setTitle(null);
                    this.toolbar.setSubtitle(null);
                }
            }
            if ((changed & ActionBar.DISPLAY_SHOW_CUSTOM) != 0) {
                View view = this.customNavigationView;
                // This return ends the whole method, so any block placed after this one would be
                // skipped when no custom navigation view exists.
                if (view == null) {
                    return;
                }
                if ((options & ActionBar.DISPLAY_SHOW_CUSTOM) != 0) {
                    this.toolbar.addView(view);
                } else {
                    this.toolbar.removeView(view);
                }
            }
        }
    }

    public void setCustomView(Z view) {
        // The old view is removed only while this toolbar still holds it.
        if (this.customView != null && this.customView.getParent() == this.toolbar) {
            this.toolbar.removeView(this.customView);
        }
        this.customView = view;
        // The view is attached only in tabs navigation mode. It goes in at index 0 and is sized to
        // wrap its content.
        if (view != null && this.navigationMode == ActionBar.NAVIGATION_MODE_TABS) {
            this.toolbar.addView(this.customView, 0);
            Toolbar.b_2 params = (Toolbar.b_2) this.customView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.a_5 = Gravity.BOTTOM | Gravity.START;
            view.setAllowCollapse(true);
        }
    }

    public void setLogo(Drawable drawable) {
        this.userLogo = drawable;
        updateLogo();
    }

    public void setCollapsible(boolean z) {
    }

    public void showProgress() {
        Log.i("ToolbarWidgetWrapper", "Progress display unsupported");
    }

    public void hideProgress() {
        Log.i("ToolbarWidgetWrapper", "Progress display unsupported");
    }

    public final void updateNavigationContentDescription() {
        // With DISPLAY_HOME_AS_UP clear nothing changes. An empty text falls back to the resource id.
        if ((this.displayOptions & ActionBar.DISPLAY_HOME_AS_UP) != 0) {
            if (TextUtils.isEmpty(this.navigationDescription)) {
                this.toolbar.setNavigationContentDescription(this.navigationDescriptionRes);
            } else {
                this.toolbar.setNavigationContentDescription(this.navigationDescription);
            }
        }
    }

    public final void updateNavigationIcon() {
        if ((this.displayOptions & ActionBar.DISPLAY_HOME_AS_UP) != 0) {
            Drawable drawable = this.navigationIcon;
            // A stored icon wins over the default one. With DISPLAY_HOME_AS_UP clear, the icon is
            // removed.
            if (drawable == null) {
                drawable = this.defaultNavigationIcon;
            }
            this.toolbar.setNavigationIcon(drawable);
            return;
        }
        this.toolbar.setNavigationIcon(null);
    }

    public final void updateLogo() {
        Drawable drawable;
        int options = this.displayOptions;
        // DISPLAY_SHOW_HOME is needed for any logo. With DISPLAY_USE_LOGO the user logo wins and icon
        // is the fallback; without it only icon shows.
        if ((options & ActionBar.DISPLAY_SHOW_HOME) != 0) {
            if ((options & ActionBar.DISPLAY_USE_LOGO) != 0) {
                drawable = this.userLogo;
                if (drawable == null) {
                    drawable = this.icon;
                }
            } else {
                drawable = this.icon;
            }
        } else {
            drawable = null;
        }
        this.toolbar.setLogo(drawable);
    }
}
