package a.b.e.f;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Mirrors title, subtitle, logo, navigation icon and custom views onto a Toolbar, showing each
 * only while its displayOptions bit is set: 1 and 2 for the logo, 4 for the navigation icon and
 * its description, 8 for title and subtitle, 16 for the custom navigation view.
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
        sa obtainStyledAttributes = sa.a(toolbar.getContext(), null, a.b.e.b.j.ActionBar, a.b.e.b.a_2.actionBarStyle, 0);
        this.defaultNavigationIcon = obtainStyledAttributes.b(a.b.e.b.j.ActionBar_homeAsUpIndicator);
        // displayOptions is still 0 through this block, so the bit checks below do not push
        // anything to the toolbar. The stored values reach it when setDisplayOptions at line 72
        // turns the bits on.
        if (createIfMissing) {
            CharSequence titleText = obtainStyledAttributes.e(a.b.e.b.j.ActionBar_title);
            if (!TextUtils.isEmpty(titleText)) {
                setTitle(titleText);
            }
            CharSequence subtitleText = obtainStyledAttributes.e(a.b.e.b.j.ActionBar_subtitle);
            if (!TextUtils.isEmpty(subtitleText)) {
                this.subtitle = subtitleText;
                if ((this.displayOptions & 8) != 0) {
                    this.toolbar.setSubtitle(subtitleText);
                }
            }
            Drawable logo = obtainStyledAttributes.b(a.b.e.b.j.ActionBar_logo);
            if (logo != null) {
                setLogo(logo);
            }
            Drawable iconDrawable = obtainStyledAttributes.b(a.b.e.b.j.ActionBar_icon);
            if (iconDrawable != null) {
                this.icon = iconDrawable;
                updateLogo();
            }
            Drawable drawable;
            // The style's up indicator is used only when the toolbar came without a navigation
            // icon.
            if (this.navigationIcon == null && (drawable = this.defaultNavigationIcon) != null) {
                this.navigationIcon = drawable;
                updateNavigationIcon();
            }
            setDisplayOptions(obtainStyledAttributes.d(a.b.e.b.j.ActionBar_displayOptions, 0));
            int customNavigationLayout = obtainStyledAttributes.f(a.b.e.b.j.ActionBar_customNavigationLayout, 0);
            if (customNavigationLayout != 0) {
                View inflate = LayoutInflater.from(this.toolbar.getContext()).inflate(customNavigationLayout, this.toolbar, false);
                // The old view is detached only if bit 16 already showed it. The new view is added
                // right away only when bit 16 is already set. Otherwise the setDisplayOptions call
                // below adds it, so it is never added twice.
                View view = this.customNavigationView;
                if (!(view == null || (this.displayOptions & 16) == 0)) {
                    this.toolbar.removeView(view);
                }
                this.customNavigationView = inflate;
                if (!(inflate == null || (this.displayOptions & 16) == 0)) {
                    this.toolbar.addView(inflate);
                }
                setDisplayOptions(this.displayOptions | 16);
            }
            int height = obtainStyledAttributes.e(a.b.e.b.j.ActionBar_height, 0);
            if (height > 0) {
                ViewGroup.LayoutParams layoutParams = this.toolbar.getLayoutParams();
                layoutParams.height = height;
                this.toolbar.setLayoutParams(layoutParams);
            }
            int insetStart = obtainStyledAttributes.b(a.b.e.b.j.ActionBar_contentInsetStart, -1);
            int insetEnd = obtainStyledAttributes.b(a.b.e.b.j.ActionBar_contentInsetEnd, -1);
            // Setting either inset applies both, and the missing one is clamped to 0: start 16 and
            // end -1 give a(16, 0).
            if (insetStart >= 0 || insetEnd >= 0) {
                this.toolbar.a(Math.max(insetStart, 0), Math.max(insetEnd, 0));
            }
            int titleStyle = obtainStyledAttributes.f(a.b.e.b.j.ActionBar_titleTextStyle, 0);
            if (titleStyle != 0) {
                Toolbar toolbar2 = this.toolbar;
                toolbar2.b(toolbar2.getContext(), titleStyle);
            }
            int subtitleStyle = obtainStyledAttributes.f(a.b.e.b.j.ActionBar_subtitleTextStyle, 0);
            if (subtitleStyle != 0) {
                Toolbar toolbar3 = this.toolbar;
                toolbar3.a(toolbar3.getContext(), subtitleStyle);
            }
            int popupTheme = obtainStyledAttributes.f(a.b.e.b.j.ActionBar_popupTheme, 0);
            if (popupTheme != 0) {
                this.toolbar.setPopupTheme(popupTheme);
            }
        } else {
            // Default options; the home/up bit is added when the toolbar already has a navigation icon
            int options = 11;
            // 11 is 8|2|1. 15 also adds bit 4 and keeps the toolbar's current icon as the default
            // for updateNavigationIcon.
            if (this.toolbar.getNavigationIcon() != null) {
                options = 15;
                this.defaultNavigationIcon = this.toolbar.getNavigationIcon();
            }
            this.displayOptions = options;
        }
        // Recycle only after the last attribute read above.
        obtainStyledAttributes.b.recycle();
        // Because navigationDescriptionRes starts at 0, this runs unless the resource id is 0. The
        // resource text is applied only when the toolbar has no description of its own.
        if (upDescriptionRes != this.navigationDescriptionRes) {
            this.navigationDescriptionRes = upDescriptionRes;
            if (TextUtils.isEmpty(this.toolbar.getNavigationContentDescription())) {
                int descriptionRes = this.navigationDescriptionRes;
                this.navigationDescription = descriptionRes != 0 ? getContext().getString(descriptionRes) : null;
                updateNavigationContentDescription();
            }
        }
        // Whatever the toolbar now reports replaces the stored description.
        this.navigationDescription = this.toolbar.getNavigationContentDescription();
        this.toolbar.setNavigationOnClickListener(new xa(this));
    }

    /**
     * Unlike setTitleIfNotSet, this marks the title as set even while bit 8 keeps it off the
     * toolbar.
     */
    public void setTitle(CharSequence charSequence) {
        this.titleSet = true;
        this.title = charSequence;
        if ((this.displayOptions & 8) != 0) {
            this.toolbar.setTitle(charSequence);
        }
    }

    public void setTitleIfNotSet(CharSequence charSequence) {
        if (!this.titleSet) {
            this.title = charSequence;
            if ((this.displayOptions & 8) != 0) {
                this.toolbar.setTitle(charSequence);
            }
        }
    }

    public a.b.d.j.u animateToVisibility(int visibility, long duration) {
        a.b.d.j.u animator = a.b.d.j.q.a(this.toolbar);
        // Visibility 0 (View.VISIBLE) fades to alpha 1, and any other value fades to 0.
        animator.a(visibility == 0 ? 1.0f : 0.0f);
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
            if ((changed & 4) != 0) {
                // The description is refreshed only when bit 4 turns on. The icon is refreshed
                // both ways, so clearing the bit removes it.
                if ((options & 4) != 0) {
                    updateNavigationContentDescription();
                }
                updateNavigationIcon();
            }
            if ((changed & 3) != 0) {
                updateLogo();
            }
            if ((changed & 8) != 0) {
                if ((options & 8) != 0) {
                    this.toolbar.setTitle(this.title);
                    this.toolbar.setSubtitle(this.subtitle);
                } else {
                    this.toolbar.setTitle(null);
                    this.toolbar.setSubtitle(null);
                }
            }
            if ((changed & 16) != 0) {
                View view = this.customNavigationView;
                // This return ends the whole method, so any block placed after this one would be
                // skipped when no custom navigation view exists.
                if (view == null) {
                    return;
                }
                if ((options & 16) != 0) {
                    this.toolbar.addView(view);
                } else {
                    this.toolbar.removeView(view);
                }
            }
        }
    }

    public void setCustomView(Z view) {
        View view2 = this.customView;
        // The old view is removed only while this toolbar still holds it.
        if (view2 != null && view2.getParent() == this.toolbar) {
            this.toolbar.removeView(this.customView);
        }
        this.customView = view;
        // The view is attached only in navigation mode 2. It goes in at index 0 and is sized to
        // wrap its content (-2).
        if (view != null && this.navigationMode == 2) {
            this.toolbar.addView(this.customView, 0);
            Toolbar.b_2 params = (Toolbar.b_2) this.customView.getLayoutParams();
            ((ViewGroup.LayoutParams) params).width = -2;
            ((ViewGroup.LayoutParams) params).height = -2;
            params.a_5 = 8388691;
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
        // With bit 4 clear nothing changes. An empty text falls back to the resource id.
        if ((this.displayOptions & 4) != 0) {
            if (TextUtils.isEmpty(this.navigationDescription)) {
                this.toolbar.setNavigationContentDescription(this.navigationDescriptionRes);
            } else {
                this.toolbar.setNavigationContentDescription(this.navigationDescription);
            }
        }
    }

    public final void updateNavigationIcon() {
        if ((this.displayOptions & 4) != 0) {
            Toolbar toolbar2 = this.toolbar;
            Drawable drawable2 = this.navigationIcon;
            // A stored icon wins over the default one. With bit 4 clear, the icon is removed.
            if (drawable2 == null) {
                drawable2 = this.defaultNavigationIcon;
            }
            toolbar2.setNavigationIcon(drawable2);
            return;
        }
        this.toolbar.setNavigationIcon((Drawable) null);
    }

    public final void updateLogo() {
        Drawable drawable;
        int options = this.displayOptions;
        // Bit 2 is needed for any logo. With bit 1 the user logo wins and icon is the fallback;
        // without bit 1 only icon shows. Options 3 with no user logo show icon.
        if ((options & 2) != 0) {
            if ((options & 1) != 0) {
                Drawable drawable2 = this.userLogo;
                if (drawable2 == null) {
                    drawable2 = this.icon;
                }
                drawable = drawable2;
            } else {
                drawable = this.icon;
            }
        } else {
            drawable = null;
        }
        this.toolbar.setLogo(drawable);
    }
}
