/*
 * Empty marker type; CaptureView.showErrorDialog takes an instance of it as its final argument.
 */
package com.alipay.zoloz.toyger.view;

public interface CaptureMarker {
}
