/*
 * FaceState typed as a ToygerState, so it can be passed through ToygerFaceCallback.
 */
package com.alipay.zoloz.toyger.service;

import com.alipay.zoloz.toyger.ToygerState;
import com.alipay.zoloz.toyger.algorithm.FaceState;

public class ToygerFaceState extends FaceState implements ToygerState {
}
