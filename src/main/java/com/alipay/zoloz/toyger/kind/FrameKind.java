/*
 * Concrete frame kind that adds nothing to FrameKindBase.
 */
package com.alipay.zoloz.toyger.kind;

import com.alipay.zoloz.toyger.FrameKindBase;

public class FrameKind extends FrameKindBase {

}
