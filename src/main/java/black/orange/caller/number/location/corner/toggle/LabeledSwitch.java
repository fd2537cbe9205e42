package black.orange.caller.number.location.corner.toggle;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.listeners.toggle.ThumbMoveListener;
import app.listeners.toggle.ThumbPositionListener;
import app.listeners.toggle.ThumbSlideListener;
import app.listeners.toggle.ThumbTrackListener;
import app.listeners.toggle.callback.SwitchCheckedListener;

import black.orange.caller.number.location.corner.R;

/**
 * A switch drawn as a rounded track with a round thumb and the word ON or OFF. A click toggles it,
 * slides the thumb across and tells the listener; setOn slides it without telling.
 */
public class LabeledSwitch extends View {
	public boolean on;
	/**
	 * May be null; only clicks notify it.
	 */
	public SwitchCheckedListener onToggledListener;
	public RectF thumbBounds = new RectF();
	public float thumbWidth;
	/**
	 * Gap in pixels between the track edge and the thumb on every side.
	 */
	public float padding = 4;
	public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LabeledSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
	}

	public static RectF thumbBoundsOf(LabeledSwitch labeledSwitch) {
		return labeledSwitch.thumbBounds;
	}

	public static float thumbWidthOf(LabeledSwitch labeledSwitch) {
		return labeledSwitch.thumbWidth;
	}

	public void setOnToggledListener(SwitchCheckedListener listener) {
		this.onToggledListener = listener;
	}

	public void setOn(boolean on) {
		this.on = on;
		// Before the first layout only the flag changes; onSizeChanged then places the thumb.
		slideThumb(on ? new ThumbMoveListener(this) : new ThumbPositionListener(this));
	}

	@Override
	public boolean performClick() {
		on = !on;
		slideThumb(on ? new ThumbSlideListener(this) : new ThumbTrackListener(this));
		if (onToggledListener != null) {
			onToggledListener.onCheckedChanged(this, on);
		}
		return super.performClick();
	}

	/** The thumb's left edge for the current state: the right end when on, the left end when off. */
	public float thumbLeft() {
		// Width 120, height 40: thumbWidth is 32, so on gives 120 - 4 - 32 = 84 and off gives 4.
		return on ? getWidth() - padding - thumbWidth : padding;
	}

	public void slideThumb(ValueAnimator.AnimatorUpdateListener listener) {
		// Before layout there is no track to slide along; onSizeChanged puts the thumb in place.
		if (getWidth() == 0) {
			return;
		}
		ValueAnimator animator = ValueAnimator.ofFloat(thumbBounds.left, thumbLeft());
		animator.setDuration(250);
		animator.addUpdateListener(listener);
		animator.start();
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The thumb is a circle as tall as the track minus the padding above and below.
		thumbWidth = h - 2 * padding;
		thumbBounds.set(thumbLeft(), padding, thumbLeft() + thumbWidth, h - padding);
	}

	@Override
	public void onDraw(Canvas canvas) {
		float h = getHeight();
		paint.setColor(on ? getResources().getColor(R.color.backroundcolor) : Color.GRAY);
		canvas.drawRoundRect(0, 0, getWidth(), h, h / 2, h / 2, paint);
		paint.setColor(Color.WHITE);
		canvas.drawOval(thumbBounds, paint);
		paint.setTextSize(h / 2.5f);
		paint.setTextAlign(Paint.Align.CENTER);
		// The word sits on the half of the track that the thumb leaves free.
		float x = on ? (getWidth() - thumbWidth) / 2 : getWidth() - (getWidth() - thumbWidth) / 2;
		// Offsetting by half of ascent plus descent centres the text vertically on h / 2.
		canvas.drawText(on ? "ON" : "OFF", x, h / 2 - (paint.ascent() + paint.descent()) / 2, paint);
	}
}
