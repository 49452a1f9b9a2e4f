/*
 * One frame of an animated zoom. Each run computes a scale from the time elapsed since startTime
 * and applies it to the boxes. It then reposts itself through the owner's handler until durationMs
 * has passed.
 */
package com.live.android.erliaorio.image.filter.view;

class ZoomAnimator implements Runnable {

	final ZoomImageView owner;

	final float durationMs;

	final long startTime;

	final float startScale;

	final float scaleDelta;

	final float pivotX;

	final float pivotY;

	ZoomAnimator(ZoomImageView owner2, float durationMs2, long startTime2, float startScale2, float scaleDelta2, float pivotX2, float pivotY2) {
		this.owner = owner2;
		this.durationMs = durationMs2;
		this.startTime = startTime2;
		this.startScale = startScale2;
		this.scaleDelta = scaleDelta2;
		this.pivotX = pivotX2;
		this.pivotY = pivotY2;
	}

	@Override
	public void run() {
		long now = System.currentTimeMillis();
        float currentMs = (float) Math.min(this.durationMs, (float) (now - this.startTime));
        // scaleDelta is a per-millisecond rate. With startScale 1, scaleDelta 0.002 and 300 ms,
        // the frame at 150 ms gives 1.3, and the clamped final frame gives 1.6.
        float newScale = this.startScale + this.scaleDelta * currentMs;
        this.owner.zoomBoxes(newScale, this.pivotX, this.pivotY);

		if (currentMs < this.durationMs) {
			this.owner.handler.post(this);
		}
	}
}
