/*
 * Binds ToygerCallback to the face types, with ToygerFaceState as the state and ToygerFaceAttr as
 * the attribute.
 */
package com.alipay.zoloz.toyger.service;

import com.alipay.zoloz.toyger.ToygerCallback;

public interface ToygerFaceCallback extends ToygerCallback<ToygerFaceState, ToygerFaceAttr> {
}
