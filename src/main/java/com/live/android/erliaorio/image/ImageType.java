package com.live.android.erliaorio.image;

/**
 * Passed as the "type" intent extra and to ImageUploader.setUploadType.
 */
public enum ImageType {
	userHead, userBg,// 用户头像、背景
	sendPic, // 发送图片
	feedback, // 意见反馈
	check, // 验证通过
	sendVoice, userVoice, sayHiVoice, // 发送声音
	zone, card, // 用户主页个人名片
	greetVoice// 招呼语音
}
