/*
 * Builds HTML markup strings for channel messages out of font tags and &nbsp; separators, one
 * public method per message kind. Only getNormalText adds a sender-name prefix, which it gets from
 * buildLevelImage and then extends with the escaped body. The system, image and gift builders work
 * straight from the message's fields. Bodies are escaped only in the normal text, while the other
 * builders insert body, button text and gift URL as given.
 */
package com.live.android.erliaorio.utils;

import android.text.TextUtils;

import com.live.android.erliaorio.bean.ChannelMsgEntity;
import com.live.android.erliaorio.bean.ChannelUserEntity;

public class TextExchangeJsUtils {

	/**
	 * Returns an empty buffer when the message has no user, so getNormalText then yields just the
	 * body. Otherwise it returns the HTML-escaped nickname, colored only when a label is present.
	 */
	private StringBuffer buildLevelImage(ChannelMsgEntity channelMsgEntity){
		
		ChannelUserEntity userEntity=channelMsgEntity.getUser();
		if(userEntity==null){
			return new StringBuffer();
		}
		int subType=channelMsgEntity.getSubType();
		String userNickChecked=userEntity.getName();//用户昵称
		StringBuffer sbBulid=new StringBuffer();
		
		if (userEntity.getLabel() != null) {
			sbBulid.append("<font color='"
					+ CommTool.getColor(userEntity.getLabel().getNameColor()) + "'>");
		}
		sbBulid.append(userNickChecked==null?"":TextUtils.htmlEncode(userNickChecked));
		// Sub-type 1 ends the name with a space alone; every other sub-type renders "name:" before
		// the body.
		if(subType==1){
			sbBulid.append("</font>&nbsp;");
		}else{
			sbBulid.append(":</font>&nbsp;");
		}
		return sbBulid;
	}

	public String getSysText(ChannelMsgEntity channelMsgEntity) {
		ChannelUserEntity userEntity = channelMsgEntity.getUser();
		String body = channelMsgEntity.getBody();
		String buttonText = channelMsgEntity.getButtonText();
		long bodyColor = channelMsgEntity.getBodyColor();

		StringBuffer sbBulid = new StringBuffer();
		// Newlines become <br> so line breaks survive as markup. A null body throws
		// NullPointerException here.
		String bodyStr = body.replace("\n", "<br>");
		sbBulid.append("<font color='"
				+ CommTool.getColor(bodyColor) + "'>");
		sbBulid.append(bodyStr);
		sbBulid.append("</font>&nbsp;");
		if (buttonText != null && !buttonText.isEmpty()) {
			sbBulid.append("<font color='#FFC521'>");
			sbBulid.append(buttonText);
			sbBulid.append("</font>&nbsp;");
		}
		return sbBulid.toString();
	}

	public String getNormalText(ChannelMsgEntity channelMsgEntity) {

		StringBuffer normalStringBuilder=buildLevelImage(channelMsgEntity);

		normalStringBuilder.append("<font color='#ffffff'>");
		// String.valueOf turns a null body into the text "null" before escaping, so this line
		// never throws on a missing body.
		normalStringBuilder.append(  TextUtils.htmlEncode(String.valueOf(channelMsgEntity.getBody())));
		normalStringBuilder.append("</font>&nbsp;");
		return normalStringBuilder.toString();
	}
	
	public String getImgText(ChannelMsgEntity channelMsgEntity) {
		ChannelUserEntity userEntity = channelMsgEntity.getUser();
		String body = channelMsgEntity.getBody();
		String buttonText = channelMsgEntity.getButtonText();
		int subType=channelMsgEntity.getSubType();
		StringBuffer imgStringBuilder = new StringBuffer();
		
		// Sub-type 2 prefixes the user's name and needs a non-null user. String.valueOf renders a
		// null name as "null".
		if(subType==2){
			imgStringBuilder.append("<font color='#333333'>");
			imgStringBuilder.append(TextUtils.htmlEncode(String.valueOf(userEntity.getName())));
			imgStringBuilder.append("</font>&nbsp;");
		}
	
		imgStringBuilder.append("<font color='#333333'>");
		imgStringBuilder.append(body);
		imgStringBuilder.append("</font>&nbsp;");
		imgStringBuilder.append("<font color='#632301'>");
		// The button block is always emitted, with empty text inside its font tag when the button
		// text is null.
		imgStringBuilder.append(buttonText == null ? "" : buttonText);
		imgStringBuilder.append("</font>&nbsp;");
		
		return imgStringBuilder.toString();
	}

	public String getGiftText(ChannelMsgEntity channelMsgEntity) {
		StringBuffer sbBulid = new StringBuffer();
		ChannelUserEntity itemEntity = channelMsgEntity.getUser();

		// The gift line is the raw body, the escaped recipient name, then an img tag for the gift
		// URL. A null recipient shows as "null" and a null URL as src="null".
		sbBulid.append(channelMsgEntity.getBody())
				.append("&nbsp;")
				.append(TextUtils.htmlEncode(String.valueOf(channelMsgEntity.getToUserName())))
				.append("&nbsp;")
				.append("&nbsp;")
				.append("<img src=\"").append(channelMsgEntity.getGiftUrl())
				.append("\"/>&nbsp;");

		return sbBulid.toString();
	}
	
}
