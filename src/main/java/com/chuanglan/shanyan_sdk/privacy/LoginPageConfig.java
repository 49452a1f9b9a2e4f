/*
 * Holds the look and behaviour options of the one-click login authorization page, filled once
 * through the nested Builder. The Builder starts every option at a default and its setters change
 * a subset. build() hands the Builder to the private constructor, which copies each value and also
 * assembles an AuthThemeConfig.Builder for the carrier page from part of them. That theme carries
 * a LoginClickAdapter pointing back at the new config. After construction the config exposes only
 * getters, and a second group of options has no Builder input at all and keeps its declared
 * defaults.
 */
package com.chuanglan.shanyan_sdk.privacy;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.chuanglan.shanyan_sdk.callback.ViewCallback;
import com.chuanglan.shanyan_sdk.view.ClickItemHolder;
import com.chuanglan.shanyan_sdk.view.UiElementConfig;
import com.cmic.sso.sdk.AuthThemeConfig;

import java.util.ArrayList;

/**
 * 一键登录授权页配置，通过 {@link Builder} 创建
 */
public class LoginPageConfig {

	/**
	 * Its null initializer runs before the constructor body, which then overwrites it with the
	 * Builder's customView; that is also always null because no Builder method sets it.
	 */
	private UiElementConfig customView = null;
	private Drawable logoDrawable;
	private String privacyName;
	private String privacyUrl;
	private int clauseLinkColor;
	private int statusBarColor;
	private boolean isStatusBarDark;
	private boolean finishAfterLogin;
	private boolean dialogMode;
	private boolean autoChecked;
	private boolean finishOnLogin;
	private boolean clauseUnderline;
	private boolean dialogShown;
	private boolean navBarHidden;
	private boolean checkboxChecked;
	private int agreementOffset;
	private String oneClickLoginText;
	private int navBarColor;
	private int navTitleSize;
	private boolean privacyBoxChecked;
	private boolean clauseBoxVisible;
	private boolean hideTitle;
	private int navBarHeight;
	private Drawable checkboxDrawable;
	private int clauseIndex;
	private int checkboxMarginTop;
	private int logoHeightDp;
	private int sloganTextSize;
	private boolean checkboxDisabled;
	private int logoScale;
	private int agreementTextSize;
	private int logoWidth;
	private int clauseTextColor;
	private int numberSizeValue;
	private boolean numberBold;
	private Drawable logoDrawableAlt;
	private int clauseSpacingY;
	private int numberOffsetYB;
	private int numberColor;//手机号码字体颜色
	private boolean clauseBoxShown;
	private int numFieldOffsetY;
	private int numFieldOffsetYB;
	private int logBtnMarginYB;
	private int numberSize;//手机号码字体大小
	private boolean loginClickEnabled;
	private int agreementMarginTop;
	private int logoWidthRaw;
	private int logoScaleRaw;
	private int clauseBgColor;
	private boolean titleVisible;
	private int privacyMarginTop;
	private boolean titleHidden;
	private boolean checkboxVisible;
	private int sloganMarginTop;
	private int numberSpacing;
	private int authTextSpacing;
	private int agreementColor;
	private boolean privacyBold;
	private int logBtnMarginX;
	private int sloganTextSpacing;
	private String logBtnText;//登录按钮的字体内容
	private boolean privacyBoxHidden;
	private int logBtnOffsetY;//登录按钮的y轴偏移
	private int logBtnOffsetYB;
	private int clauseSize;
	private int logBtnTextColor;//登录按钮的字体颜色
	private Drawable numberIcon;
	private int logBtnMarginY;
	private int privacyMarginY;
	private int dialogWidth;
	private Drawable navBackDrawable;
	private boolean statusBarHidden;
	private Drawable navBarBgDrawable;
	private boolean privacyState;//隐私条款勾选框的默认状态
	private boolean privacyChecked;
	private boolean fullScreen;
	private boolean privacyClickable;
	private int privacyOffsetY;
	private int privacyOffsetYB;
	private boolean numberHidden;
	private int logoOffsetYB;
	private boolean navHidden;
	private boolean loginBtnHidden;
	private String navBackTitle;
	private String sloganText;
	private String navSubtitle;
	private String clauseNote;
	private String navTitle;
	private int clauseSpacing;
	private String navTitleText;
	private String privacyText;
	private String navTitleSizeText;
	private String logoText;
	private String navBarText;
	private String clauseBoxBg;
	private int clauseColor;//隐私条款普通文字颜色
	private int clauseHighlightColor;//隐私条款高亮文字颜色
	private float checkboxWidth;
	private float checkboxHeight;
	private int titleTextSize;
	private int clauseLinkColorAlt;
	private int navBarBottomOffset;
	private int clauseMarginTop;
	private int numberMarginLeft;
	private int numberMarginTop;
	private int numberOffsetX;
	private int numberAlignX;
	private boolean sloganHidden;
	/**
	 * Copied from the Builder, which has no setter for it, so it stays null.
	 */
	private Toast toast;
	private String agreementHint;
	private boolean agreementChecked;
	private boolean statusBarBold;
	private int dialogMarginLeft;
	private int logoHeight;
	private int checkboxMarginLeft;
	private int numberRightOffset;
	private float sloganOffsetY;
	private View bottomView;
	private View checkboxView;
	private String navTitleColor;
	private String dialogTitle;
	private String navBackColor;
	private String loginHint;
	/**
	 * Holds the Builder's array reference, which is null because there is no setter; PrivacySpan
	 * uses its first entry as the protocol page title only when it is non-empty.
	 */
	private String[] clauseNames;
	private int dialogMarginTop;
	private int navBarTextColor;
	private int logoOffsetY;
	private boolean logoHidden;
	private int privacyTextSize;
	private Drawable closeDrawable;
	private int dialogPadding;
	private int dialogGravity;
	private int dialogMarginBottom;
	private int logBtnTextSize;
	private boolean bottomViewHidden;
	/**
	 * Created once per config in the constructor and handed out as that same instance by
	 * getAuthThemeBuilder.
	 */
	private AuthThemeConfig.Builder authThemeBuilder;
	/**
	 * This is the same list object the Builder filled through addCustomView, or null if no
	 * non-null view was ever added; it is not copied, so it stays shared with the Builder.
	 */
	private ArrayList<ClickItemHolder> clauseItems;
	/**
	 * No Builder method fills this, so it is always null.
	 */
	private ArrayList<CustomViewSetting> privacyClauses;

	/**
	 * Copies each Builder field one to one, then assembles the carrier theme. Field initializers,
	 * including those of the option group declared further down, have already run before this
	 * body, so width starts at -1 and customView's null is replaced here by the Builder's value.
	 */
	private LoginPageConfig(Builder builder) {
		this.logoDrawable = builder.logoDrawable;
		this.privacyName = builder.privacyName;
		this.privacyUrl = builder.privacyUrl;
		this.clauseLinkColor = builder.clauseLinkColor;
		this.statusBarColor = builder.statusBarColor;
		this.isStatusBarDark = builder.isStatusBarDark;
		this.finishAfterLogin = builder.finishAfterLogin;
		this.dialogMode = builder.dialogMode;
		this.autoChecked = builder.autoChecked;
		this.finishOnLogin = builder.finishOnLogin;
		this.clauseUnderline = builder.clauseUnderline;
		this.dialogShown = builder.dialogShown;
		this.navBarHidden = builder.navBarHidden;
		this.checkboxChecked = builder.checkboxChecked;
		this.agreementOffset = builder.agreementOffset;
		this.oneClickLoginText = builder.oneClickLoginText;
		this.navBarColor = builder.navBarColor;
		this.navTitleSize = builder.navTitleSize;
		this.privacyBoxChecked = builder.privacyBoxChecked;
		this.clauseBoxVisible = builder.clauseBoxVisible;
		this.hideTitle = builder.hideTitle;
		this.navBarHeight = builder.navBarHeight;
		this.checkboxDrawable = builder.checkboxDrawable;
		this.clauseIndex = builder.clauseIndex;
		this.checkboxMarginTop = builder.checkboxMarginTop;
		this.logoHeightDp = builder.logoHeightDp;
		this.sloganTextSize = builder.sloganTextSize;
		this.checkboxDisabled = builder.checkboxDisabled;
		this.logoScale = builder.logoScale;
		this.agreementTextSize = builder.agreementTextSize;
		this.logoWidth = builder.logoWidth;
		this.clauseTextColor = builder.clauseTextColor;
		this.numberSizeValue = builder.numberSizeValue;
		this.numberBold = builder.numberBold;
		this.logoDrawableAlt = builder.logoDrawableAlt;
		this.clauseSpacingY = builder.clauseSpacingY;
		this.numberOffsetYB = builder.numberOffsetYB;
		this.numberColor = builder.numberColor;
		this.clauseBoxShown = builder.clauseBoxShown;
		this.numFieldOffsetY = builder.numFieldOffsetY;
		this.numFieldOffsetYB = builder.numFieldOffsetYB;
		this.logBtnMarginYB = builder.logBtnMarginYB;
		this.numberSize = builder.numberSize;
		this.loginClickEnabled = builder.loginClickEnabled;
		this.agreementMarginTop = builder.agreementMarginTop;
		this.logoWidthRaw = builder.logoWidthRaw;
		this.logoScaleRaw = builder.logoScaleRaw;
		this.clauseBgColor = builder.clauseBgColor;
		this.titleVisible = builder.titleVisible;
		this.privacyMarginTop = builder.privacyMarginTop;
		this.titleHidden = builder.titleHidden;
		this.checkboxVisible = builder.checkboxVisible;
		this.sloganMarginTop = builder.sloganMarginTop;
		this.numberSpacing = builder.numberSpacing;
		this.authTextSpacing = builder.authTextSpacing;
		this.agreementColor = builder.agreementColor;
		this.privacyBold = builder.privacyBold;
		this.logBtnMarginX = builder.logBtnMarginX;
		this.sloganTextSpacing = builder.sloganTextSpacing;
		this.logBtnText = builder.logBtnText;
		this.privacyBoxHidden = builder.privacyBoxHidden;
		this.logBtnOffsetY = builder.logBtnOffsetY;
		this.logBtnOffsetYB = builder.logBtnOffsetYB;
		this.clauseSize = builder.clauseSize;
		this.logBtnTextColor = builder.logBtnTextColor;
		this.numberIcon = builder.numberIcon;
		this.logBtnMarginY = builder.logBtnMarginY;
		this.privacyMarginY = builder.privacyMarginY;
		this.dialogWidth = builder.dialogWidth;
		this.navBackDrawable = builder.navBackDrawable;
		this.statusBarHidden = builder.statusBarHidden;
		this.navBarBgDrawable = builder.navBarBgDrawable;
		this.privacyState = builder.privacyState;
		this.privacyChecked = builder.privacyChecked;
		this.fullScreen = builder.fullScreen;
		this.privacyClickable = builder.privacyClickable;
		this.privacyOffsetY = builder.privacyOffsetY;
		this.privacyOffsetYB = builder.privacyOffsetYB;
		this.numberHidden = builder.numberHidden;
		this.logoOffsetYB = builder.logoOffsetYB;
		this.navHidden = builder.navHidden;
		this.loginBtnHidden = builder.loginBtnHidden;
		this.navBackTitle = builder.navBackTitle;
		this.sloganText = builder.sloganText;
		this.navSubtitle = builder.navSubtitle;
		this.clauseNote = builder.clauseNote;
		this.navTitle = builder.navTitle;
		this.clauseSpacing = builder.clauseSpacing;
		this.navTitleText = builder.navTitleText;
		this.privacyText = builder.privacyText;
		this.navTitleSizeText = builder.navTitleSizeText;
		this.logoText = builder.logoText;
		this.navBarText = builder.navBarText;
		this.clauseBoxBg = builder.clauseBoxBg;
		this.clauseColor = builder.clauseColor;
		this.clauseHighlightColor = builder.clauseHighlightColor;
		this.checkboxWidth = builder.checkboxWidth;
		this.checkboxHeight = builder.checkboxHeight;
		this.titleTextSize = builder.titleTextSize;
		this.clauseLinkColorAlt = builder.clauseLinkColorAlt;
		this.navBarBottomOffset = builder.navBarBottomOffset;
		this.clauseMarginTop = builder.clauseMarginTop;
		this.numberMarginLeft = builder.numberMarginLeft;
		this.numberMarginTop = builder.numberMarginTop;
		this.numberOffsetX = builder.numberOffsetX;
		this.numberAlignX = builder.numberAlignX;
		this.sloganHidden = builder.sloganHidden;
		this.toast = builder.toast;
		this.agreementHint = builder.agreementHint;
		this.agreementChecked = builder.agreementChecked;
		this.statusBarBold = builder.statusBarBold;
		this.dialogMarginLeft = builder.dialogMarginLeft;
		this.logoHeight = builder.logoHeight;
		this.checkboxMarginLeft = builder.checkboxMarginLeft;
		this.numberRightOffset = builder.numberRightOffset;
		this.sloganOffsetY = builder.sloganOffsetY;
		this.bottomView = builder.bottomView;
		this.checkboxView = builder.checkboxView;
		this.navTitleColor = builder.navTitleColor;
		this.dialogTitle = builder.dialogTitle;
		this.navBackColor = builder.navBackColor;
		this.loginHint = builder.loginHint;
		this.clauseNames = builder.clauseNames;
		this.dialogMarginTop = builder.dialogMarginTop;
		this.navBarTextColor = builder.navBarTextColor;
		this.logoOffsetY = builder.logoOffsetY;
		this.logoHidden = builder.logoHidden;
		this.privacyTextSize = builder.privacyTextSize;
		this.closeDrawable = builder.closeDrawable;
		this.dialogPadding = builder.dialogPadding;
		this.dialogGravity = builder.dialogGravity;
		this.dialogMarginBottom = builder.dialogMarginBottom;
		this.logBtnTextSize = builder.logBtnTextSize;
		this.bottomViewHidden = builder.bottomViewHidden;
		// 运营商(移动)授权页主题，高亮颜色取已复制的 clauseHighlightColor
		this.authThemeBuilder = new AuthThemeConfig.Builder()
		.setNavTextColor(builder.navBarColor)
		.setNumberColor(builder.numberColor)
		.setNumberSize(builder.numberSize)
		.setNumFieldOffsetY(builder.numFieldOffsetY)
		.setNumFieldOffsetY_B(builder.numFieldOffsetYB)
		.setLogBtnText(builder.logBtnText)
		.setLogBtnOffsetY(builder.logBtnOffsetY)
		.setLogBtnOffsetY_B(builder.logBtnOffsetYB)
		.setLogBtnTextColor(builder.logBtnTextColor)
		.setPrivacyOffsetY(builder.privacyOffsetY)
		.setPrivacyOffsetY_B(builder.privacyOffsetYB)
		.setPrivacyState(builder.privacyState)
		.setLogBtnClickListener(new LoginClickAdapter(this))
		.setClauseColor(builder.clauseColor, clauseHighlightColor);
		// These three are assigned after the theme, so the LoginClickAdapter above receives this
		// config before they are set; the references are shared with the Builder, not copied.
		this.clauseItems = builder.clauseItems;
		this.privacyClauses = builder.privacyClauses;
		this.customView = builder.customView;
	}

	/**
	 * The Builder default is false and there is no setter, so every config returns false.
	 */
	public boolean isLogoHidden() {
		return logoHidden;
	}

	/**
	 * Defaults to false with no Builder setter; PrivacySpan underlines clause links only when this
	 * returns true.
	 */
	public boolean isPrivacyChecked() {
		return privacyChecked;
	}

	/**
	 * Defaults to 0xFF080808 with no setter.
	 */
	public int getNavBarTextColor() {
		return navBarTextColor;
	}

	public boolean isBottomViewHidden() {
		return bottomViewHidden;
	}

	/**
	 * Defaults to 16 with no setter.
	 */
	public int getLogoOffsetY() {
		return logoOffsetY;
	}

	/**
	 * Defaults to false with no setter.
	 */
	public boolean isNavHidden() {
		return navHidden;
	}

	public int getNumberOffsetY() {
		return privacyOffsetYB;
	}

	/**
	 * Defaults to false with no setter.
	 */
	public boolean isSloganHidden() {
		return sloganHidden;
	}

	/**
	 * Defaults to -1 with no setter.
	 */
	public int getLogoOffsetYB() {
		return logoOffsetYB;
	}

	/**
	 * Defaults to true and is changed through setPrivacyState; the same value was also passed to
	 * the carrier theme at construction.
	 */
	public boolean isPrivacyState() {
		return privacyState;
	}

	/**
	 * Defaults to -1 with no setter; the same value went to the carrier theme's setPrivacyOffsetY.
	 */
	public int getPrivacyOffsetYRaw() {
		return privacyOffsetY;
	}

	public boolean isAutoChecked() {
		return autoChecked;
	}

	/**
	 * Defaults to 25 with no setter.
	 */
	public int getLogBtnTextSize() {
		return logBtnTextSize;
	}

	/**
	 * Defaults to false with no setter.
	 */
	public boolean isFullScreen() {
		return fullScreen;
	}

	public int getPrivacyTextSize() {
		return privacyTextSize;
	}

	public boolean isClauseUnderline() {
		return clauseUnderline;
	}

	/**
	 * Defaults to -1 with no setter.
	 */
	public int getStatusBarColor() {
		return statusBarColor;
	}

	/**
	 * Defaults to true with no setter.
	 */
	public boolean isCheckboxVisible() {
		return checkboxVisible;
	}

	/**
	 * Defaults to false with no setter.
	 */
	public boolean isNumberHidden() {
		return numberHidden;
	}

	/**
	 * This flag is separate from isHideTitle and isTitleVisible, which read their own fields; it
	 * has no setter and stays false.
	 */
	public boolean isTitleHidden() {
		return titleHidden;
	}

	/**
	 * Defaults to null with no setter.
	 */
	public String getNavTitle() {
		return navTitle;
	}

	/**
	 * Changed through setDialogMode; it is independent of isDialogShown, which reads its own flag.
	 */
	public boolean isDialogMode() {
		return dialogMode;
	}

	public String getNavBackTitle() {
		return navBackTitle;
	}

	/**
	 * Defaults to false with no setter; this field is separate from the one behind
	 * isFinishAfterLogin.
	 */
	public boolean isFinishOnLogin() {
		return finishOnLogin;
	}

	/**
	 * A float that defaults to -1 with no setter; the height getter below behaves the same way.
	 */
	public float getCheckboxWidth() {
		return checkboxWidth;
	}

	public float getCheckboxHeight() {
		return checkboxHeight;
	}

	/**
	 * Defaults to null with no setter.
	 */
	public String getSloganText() {
		return sloganText;
	}

	public String getClauseNote() {
		return clauseNote;
	}

	public String getNavSubtitle() {
		return navSubtitle;
	}

	public int getClauseSpacing() {
		return clauseSpacing;
	}

	/**
	 * Returns the config's array reference, not a copy. It is always null because the Builder has
	 * no setter for it, and PrivacySpan then falls back to the clause name.
	 */
	public String[] getClauseNames() {
		return clauseNames;
	}

	/**
	 * Defaults to -1 with no setter.
	 */
	public int getDialogWidth() {
		return dialogWidth;
	}

	/**
	 * Always null, because the Builder never assigns its customView field.
	 */
	public UiElementConfig getCustomView() {
		return customView;
	}

	/**
	 * Reads sloganTextSize, which defaults to 25 with no setter.
	 */
	public int getSloganTextSizeValue() {
		return sloganTextSize;
	}

	/**
	 * Defaults to 25 with no setter.
	 */
	public int getNavBarHeight() {
		return navBarHeight;
	}

	/**
	 * Defaults to 2 with no setter.
	 */
	public int getNumberSpacing() {
		return numberSpacing;
	}

	public int getAuthTextSpacing() {
		return authTextSpacing;
	}

	/**
	 * Defaults to 195 with no setter.
	 */
	public int getSloganMarginTop() {
		return sloganMarginTop;
	}

	/**
	 * Defaults to -1 with no setter.
	 */
	public int getAgreementOffset() {
		return agreementOffset;
	}

	/**
	 * Defaults to false with no setter.
	 */
	public boolean isPrivacyBold() {
		return privacyBold;
	}

	public boolean isPrivacyBoxHidden() {
		return privacyBoxHidden;
	}

	/**
	 * Defaults to -1 with no setter.
	 */
	public int getLogoHeightDp() {
		return logoHeightDp;
	}

	public int getAgreementColor() {
		return agreementColor;
	}

	public Drawable getNumberSize() {
		return numberIcon;
	}

	public int getNavBackButtonSize() {
		return clauseHighlightColor;
	}

	public int getNavBarBottomOffset() {
		return navBarBottomOffset;
	}

	/**
	 * Defaults to 0 with no setter.
	 */
	public int getClauseIndex() {
		return clauseIndex;
	}

	/**
	 * Defaults to 10 with no setter.
	 */
	public int getLogBtnMarginX() {
		return logBtnMarginX;
	}

	public int getClauseMarginTop() {
		return clauseMarginTop;
	}

	public String getNavTitleText() {
		return navTitleText;
	}

	public int getNumberMarginLeft() {
		return numberMarginLeft;
	}

	public String getNavBarText() {
		return navBarText;
	}

	public String getNavTitleSizeText() {
		return navTitleSizeText;
	}

	/**
	 * Changed through setLogBtnTextColor and defaults to -1; the carrier theme got the same value.
	 */
	public int getLogBtnTextColor() {
		return logBtnTextColor;
	}

	public int getCheckboxMarginTop() {
		return checkboxMarginTop;
	}

	/**
	 * Defaults to -1 with no setter.
	 */
	public int getLogoWidthRaw() {
		return logoWidthRaw;
	}

	public int getPrivacyOffsetY() {
		return privacyMarginY;
	}

	/**
	 * Changed through setLogoDrawable and defaults to null; the Drawable instance itself is shared
	 * with the Builder, not copied.
	 */
	public Drawable getLogoDrawable() {
		return logoDrawable;
	}

	public float getSloganOffsetY() {
		return sloganOffsetY;
	}

	/**
	 * Defaults to null with no setter.
	 */
	public Drawable getCheckboxDrawable() {
		return checkboxDrawable;
	}

	public int getLogoScaleRaw() {
		return logoScaleRaw;
	}

	public int getNumberAlignX() {
		return numberAlignX;
	}

	/**
	 * Defaults to -1 with no setter; it was also handed to the carrier theme's setLogBtnOffsetY_B.
	 */
	public int getLogBtnOffsetYB() {
		return logBtnOffsetYB;
	}

	/**
	 * Returns the fixed Builder default text, since there is no setter.
	 */
	public String getOneClickLoginText() {
		return oneClickLoginText;
	}

	/**
	 * Changed through setAgreementMarginTop and defaults to 195.
	 */
	public int getAgreementMarginTop() {
		return agreementMarginTop;
	}

	public String getPrivacyText() {
		return privacyText;
	}

	public int getClauseSize() {
		return clauseSize;
	}

	public String getClauseBoxBg() {
		return clauseBoxBg;
	}

	/**
	 * Changed through setPrivacyUrl and defaults to null.
	 */
	public String getPrivacyUrl() {
		return privacyUrl;
	}

	public boolean isPrivacyBoxChecked() {
		return privacyBoxChecked;
	}

	public boolean isTitleVisible() {
		return titleVisible;
	}

	public int getClauseLinkColor() {
		return clauseLinkColorAlt;
	}

	public int getNavBarColor() {
		return navBarColor;
	}

	/**
	 * Changed through setClauseBgColor and defaults to 0xFF999999.
	 */
	public int getClauseBgColor() {
		return clauseBgColor;
	}

	public int getNavTitleSize() {
		return navTitleSize;
	}

	public int getPrivacyMarginTop() {
		return privacyMarginTop;
	}

	public String getPrivacyName() {
		return privacyName;
	}

	/**
	 * Defaults to -1 with no setter.
	 */
	public int getLogoWidth() {
		return logoWidth;
	}

	/**
	 * Defaults to 500 with no setter.
	 */
	public int getLogoHeight() {
		return logoHeight;
	}

	/**
	 * Changed through setLogoScale and defaults to 50; the value is stored as given, with no range
	 * check.
	 */
	public int getLogoScale() {
		return logoScale;
	}

	/**
	 * Always null, because the Builder has no method that fills its privacyClauses.
	 */
	public ArrayList<CustomViewSetting> getPrivacyClauses() {
		return privacyClauses;
	}

	/**
	 * Changed through setNumberSizeValue and defaults to 75; unlike getNumberSizeInt, this value
	 * is not passed to the carrier theme.
	 */
	public int getNumberSizeValue() {
		return numberSizeValue;
	}

	public int getClauseSpacingY() {
		return clauseSpacingY;
	}

	/**
	 * Changed through setClauseLinkColor and defaults to -1.
	 */
	public int getClauseLinkColorValue() {
		return clauseLinkColor;
	}

	/**
	 * Defaults to -1 with no setter; it was also handed to the carrier theme's
	 * setNumFieldOffsetY_B.
	 */
	public int getNumFieldOffsetYBValue() {
		return numFieldOffsetYB;
	}

	public boolean isLoginClickEnabled() {
		return loginClickEnabled;
	}

	public int getLogBtnMarginYB() {
		return logBtnMarginYB;
	}

	public Drawable getNavBackDrawable() {
		return navBackDrawable;
	}

	public int getTitleTextSize() {
		return titleTextSize;
	}

	/**
	 * Changed through setNumFieldOffsetY and defaults to 140; the carrier theme got the same
	 * value.
	 */
	public int getNumFieldOffsetYValue() {
		return numFieldOffsetY;
	}

	/**
	 * Changed through setHideTitle and defaults to false.
	 */
	public boolean isHideTitle() {
		return hideTitle;
	}

	public int getNumberOffsetYBValue() {
		return numberOffsetYB;
	}

	public boolean isClauseBoxVisible() {
		return clauseBoxVisible;
	}

	public int getSloganTextSize() {
		return dialogMarginLeft;
	}

	public int getNumberOffsetX() {
		return numberOffsetX;
	}

	public boolean isClauseBoxShown() {
		return clauseBoxShown;
	}

	/**
	 * Defaults to true with no setter.
	 */
	public boolean isCheckboxOn() {
		return checkboxChecked;
	}

	/**
	 * Changed through setNumberColor and defaults to 0xFF333333; the carrier theme got the same
	 * value.
	 */
	public int getNumberColorValue() {
		return numberColor;
	}

	public boolean isPrivacyClickable() {
		return privacyClickable;
	}

	public int getNumberOffsetYB() {
		return logBtnOffsetY;
	}

	public String getNumberColor() {
		return logBtnText;
	}

	/**
	 * Changed through setLogoDrawableAlt and defaults to null.
	 */
	public Drawable getLogoDrawableAlt() {
		return logoDrawableAlt;
	}

	public int isCheckboxDisabled() {
		return checkboxMarginLeft;
	}

	/**
	 * Changed through setNumberSize and defaults to 18; the carrier theme got the same value.
	 */
	public int getNumberSizeInt() {
		return numberSize;
	}

	public boolean isStatusBarBold() {
		return statusBarBold;
	}

	/**
	 * Always null, because the Builder has no setter for its toast.
	 */
	public Toast getToast() {
		return toast;
	}

	public boolean isAgreementChecked() {
		return agreementChecked;
	}

	public int getNumberRightOffset() {
		return numberRightOffset;
	}

	/**
	 * Returns the fixed Builder default text, since there is no setter.
	 */
	public String getAgreementHint() {
		return agreementHint;
	}

	/**
	 * Changed through setDialogShown and defaults to false.
	 */
	public boolean isDialogShown() {
		return dialogShown;
	}

	public String getLogoText() {
		return logoText;
	}

	public String getNavTitleColor() {
		return navTitleColor;
	}

	public int getNumFieldOffsetY() {
		return sloganTextSpacing;
	}

	/**
	 * Every call returns the one builder made in the constructor, already holding the copied
	 * values and the LoginClickAdapter; callers get that instance, not a new one.
	 */
	public AuthThemeConfig.Builder getAuthThemeBuilder() {
		return authThemeBuilder;
	}

	public String getDialogTitle() {
		return dialogTitle;
	}

	/**
	 * Changed through setClauseTextColor and defaults to 75.
	 */
	public int getClauseTextColor() {
		return clauseTextColor;
	}

	public String getNavBackColor() {
		return navBackColor;
	}

	public boolean isStatusBarDark() {
		return isStatusBarDark;
	}

	public Drawable getNavBarBgDrawable() {
		return navBarBgDrawable;
	}

	/**
	 * Always null because there is no Builder setter; getBottomView below behaves the same way.
	 */
	public View getCheckboxView() {
		return checkboxView;
	}

	public View getBottomView() {
		return bottomView;
	}

	public int getAgreementTextSize() {
		return agreementTextSize;
	}

	public int getNumberMarginTop() {
		return numberMarginTop;
	}

	public String getLoginHint() {
		return loginHint;
	}

	public boolean isNumberBold() {
		return numberBold;
	}

	public int getDialogMarginTop() {
		return dialogMarginTop;
	}

	/**
	 * Defaults to false with no setter.
	 */
	public boolean isCheckboxDisabledState() {
		return checkboxDisabled;
	}

	public int isCheckboxChecked() {
		return clauseColor;
	}

	public int getLogBtnMarginY() {
		return logBtnMarginY;
	}

	public int getDialogMarginBottom() {
		return dialogMarginBottom;
	}

	public boolean isStatusBarHidden() {
		return statusBarHidden;
	}

	/**
	 * Returns the list shared with the Builder, which is null unless addCustomView received at
	 * least one non-null view; entries keep the order in which they were added.
	 */
	public ArrayList<ClickItemHolder> getClauseItems() {
		return clauseItems;
	}

	public int getDialogPadding() {
		return dialogPadding;
	}

	public boolean isNavBarHidden() {
		return navBarHidden;
	}

	/**
	 * Defaults to -1 with no setter.
	 */
	public int getDialogGravity() {
		return dialogGravity;
	}

	public boolean isLoginBtnHidden() {
		return loginBtnHidden;
	}

	public Drawable getCloseDrawable() {
		return closeDrawable;
	}

	/**
	 * Defaults to false with no setter.
	 */
	public boolean isFinishAfterLogin() {
		return finishAfterLogin;
	}

	/**
	 * Options that the Builder offers no setter for keep these defaults: no width (-1), no own
	 * protocol name or joining words (the helpers then use their built-in text), no secondary
	 * status bar color (-1), and every flag off.
	 */
	private int width = -1;
	private String protocolNameOne;
	private String protocolNameThree;
	private boolean protocolsFirst;
	private String agreeWord;
	private String connectorWord;
	private String separator;
	private String lastSeparator;
	private boolean centered;
	private boolean leftAligned;
	private boolean bracketless;
	private boolean statusBarWhiteText;
	private boolean virtualKeyTransparent;
	private int secondaryStatusBarColor = -1;
	private boolean secondaryStatusBarWhiteText;
	private boolean secondaryVirtualKeyTransparent;
	private boolean secondaryFullScreen;

	/**
	 * Always -1, since nothing assigns width after its initializer.
	 */
	public int getWidth() {
		return width;
	}

	public String getProtocolNameOne() {
		return protocolNameOne;
	}

	public String getProtocolNameThree() {
		return protocolNameThree;
	}

	/**
	 * Always false, and every other boolean in this group is likewise always false.
	 */
	public boolean isProtocolsFirst() {
		return protocolsFirst;
	}

	public String getAgreeWord() {
		return agreeWord;
	}

	public String getConnectorWord() {
		return connectorWord;
	}

	public String getSeparator() {
		return separator;
	}

	public String getLastSeparator() {
		return lastSeparator;
	}

	public boolean isCentered() {
		return centered;
	}

	public boolean isLeftAligned() {
		return leftAligned;
	}

	public boolean isBracketless() {
		return bracketless;
	}

	public boolean isStatusBarWhiteText() {
		return statusBarWhiteText;
	}

	public boolean isVirtualKeyTransparent() {
		return virtualKeyTransparent;
	}

	public int getSecondaryStatusBarColor() {
		return secondaryStatusBarColor;
	}

	public boolean isSecondaryStatusBarWhiteText() {
		return secondaryStatusBarWhiteText;
	}

	public boolean isSecondaryVirtualKeyTransparent() {
		return secondaryVirtualKeyTransparent;
	}

	public boolean isSecondaryFullScreen() {
		return secondaryFullScreen;
	}

	/**
	 * Mutable collector of options in which each field starts at the default the built config
	 * reports unless a setter below changes it. Every setter returns this for chaining, and
	 * build() may be called repeatedly. Most fields here have no setter, so they reach every
	 * config at their default.
	 */
	public static class Builder {
		private Drawable logoDrawable = null;
		private String privacyName = null;
		private String privacyUrl = null;
		/**
		 * Defaults of -1 are copied through unchanged; nothing in this class gives them a special
		 * meaning.
		 */
		private int clauseLinkColor = -1;
		private int statusBarColor = -1;
		private boolean isStatusBarDark = false;
		private boolean finishAfterLogin = false;
		private boolean dialogMode = false;
		private boolean autoChecked = false;
		private boolean finishOnLogin = false;
		private boolean clauseUnderline = false;
		private boolean dialogShown = false;
		private boolean navBarHidden = false;
		/**
		 * Defaults to true, unlike most flags here, and no setter can change it.
		 */
		private boolean checkboxChecked = true;
		private int agreementOffset = -1;
		private String oneClickLoginText = "免密登录";
		private int navBarColor = 0xFF080808;
		private int navTitleSize = 16;
		private boolean privacyBoxChecked = false;
		private boolean clauseBoxVisible = true;
		private boolean hideTitle = false;
		private int navBarHeight = 25;
		private Drawable checkboxDrawable = null;
		private int clauseIndex = 0;
		private int checkboxMarginTop = -1;
		private int logoHeightDp = -1;
		private int sloganTextSize = 25;
		private boolean checkboxDisabled = false;
		private int logoScale = 50;
		private int agreementTextSize = -1;
		private int logoWidth = -1;
		private int clauseTextColor = 75;
		private int numberSizeValue = 75;
		private boolean numberBold = false;
		private Drawable logoDrawableAlt = null;
		private int clauseSpacingY = -1;
		private int numberOffsetYB = -1;
		private int numberColor = 0xFF333333;
		private boolean clauseBoxShown = false;
		private int numFieldOffsetY = 140;
		private int numFieldOffsetYB = -1;
		private int logBtnMarginYB = -1;
		private int numberSize = 18;
		private boolean loginClickEnabled = false;
		private int agreementMarginTop = 195;
		private int logoWidthRaw = -1;
		private int logoScaleRaw = -1;
		private int clauseBgColor = 0xFF999999;
		private boolean titleVisible = false;
		private int privacyMarginTop = 10;
		private boolean titleHidden = false;
		private boolean checkboxVisible = true;
		private int sloganMarginTop = 195;
		private int numberSpacing = 2;
		private int authTextSpacing = -1;
		private int agreementColor = 0xFF999999;
		private boolean privacyBold = false;
		private int logBtnMarginX = 10;
		private int sloganTextSpacing = 15;
		private String logBtnText = "本机号码一键登录";//登录按钮的字体内容
		private boolean privacyBoxHidden = false;
		private int logBtnOffsetY = 220;//登录按钮的y轴偏移
		private int logBtnOffsetYB = -1;
		private int clauseSize = -1;
		private int logBtnTextColor = -1;
		private Drawable numberIcon = null;
		private int logBtnMarginY = -1;
		private int privacyMarginY = 46;
		private int dialogWidth = -1;
		private boolean statusBarHidden = false;
		private Drawable navBackDrawable = null;
		private Drawable navBarBgDrawable = null;
		private boolean privacyState = true;//隐私条款勾选框的默认状态
		private boolean privacyChecked = false;
		private boolean fullScreen = false;
		private boolean privacyClickable = false;
		private int privacyOffsetY = -1;
		private int privacyOffsetYB = 30;
		private boolean numberHidden = false;
		private int logoOffsetYB = -1;
		private boolean navHidden = false;
		private boolean loginBtnHidden = false;
		private String navBackTitle = null;
		private String sloganText = null;
		private String navSubtitle = null;
		private String clauseNote = null;
		private String navTitle = null;
		private int clauseSpacing = 10;
		private String navTitleText = null;
		private String privacyText = null;
		private String navTitleSizeText = null;
		private String logoText = null;
		private String navBarText = null;
		private String clauseBoxBg = null;
		private int clauseColor = 0xFF666666;
		/**
		 * Copied into the config field, which the constructor then gives to the carrier theme's
		 * setClauseColor as the second argument.
		 */
		private int clauseHighlightColor = 0xFF0085D0;
		private float checkboxWidth = -1;
		private float checkboxHeight = -1;
		private int titleTextSize = 13;
		private int clauseLinkColorAlt = 13;
		private int navBarBottomOffset = 10;
		private int clauseMarginTop = 10;
		private int numberMarginLeft = 10;
		private int numberMarginTop = 10;
		private int numberOffsetX = -1;
		private int numberAlignX = -1;
		private boolean sloganHidden = false;
		private Toast toast = null;
		private String agreementHint = "请勾选协议";
		private boolean agreementChecked = false;
		private boolean statusBarBold = false;
		private int dialogMarginLeft = 300;
		private int logoHeight = 500;
		private int checkboxMarginLeft = 0;
		private int numberRightOffset = 0;
		private float sloganOffsetY = -1;
		private View bottomView = null;
		private View checkboxView = null;
		private String navTitleColor = null;
		private String dialogTitle = null;
		private String navBackColor = null;
		private String loginHint = null;
		private String[] clauseNames = null;
		private int dialogMarginTop = -1;
		private int navBarTextColor = 0xFF080808;
		private int logoOffsetY = 16;
		private boolean logoHidden = false;
		private int privacyTextSize = 25;
		private Drawable closeDrawable = null;
		private int dialogPadding = 0;
		private int dialogGravity = -1;
		private int dialogMarginBottom = -1;
		private int logBtnTextSize = 25;
		private boolean bottomViewHidden = false;
		/**
		 * addCustomView creates this list on first use, so it stays null when no view is added.
		 */
		private ArrayList<ClickItemHolder> clauseItems = null;
		private ArrayList<CustomViewSetting> privacyClauses = null;
		private UiElementConfig customView = null;

		/**
		 * Stored in the config and also passed to the carrier theme at build time.
		 */
		public Builder setNumberColor(int numberColor) {
			this.numberColor = numberColor;
			return this;
		}

		/**
		 * Goes to the config and, at build time, to the carrier theme's number size;
		 * setNumberSizeValue sets a different field.
		 */
		public Builder setNumberSize(int numberSize) {
			this.numberSize = numberSize;
			return this;
		}

		public Builder setAgreementMarginTop(int agreementMarginTop) {
			this.agreementMarginTop = agreementMarginTop;
			return this;
		}

		/**
		 * Also passed to the carrier theme's setLogBtnOffsetY at build time.
		 */
		public Builder setLogBtnOffsetY(int logBtnOffsetY) {
			this.logBtnOffsetY = logBtnOffsetY;
			return this;
		}

		/**
		 * Sets both colors together, and both reach the carrier theme's setClauseColor at build
		 * time: the first directly, the second through the config's copied field.
		 */
		public Builder setClauseColor(int clauseColor, int clauseHighlightColor) {
			this.clauseColor = clauseColor;
			this.clauseHighlightColor = clauseHighlightColor;
			return this;
		}

		public Builder setLogoDrawable(Drawable logoDrawable) {
			this.logoDrawable = logoDrawable;
			return this;
		}

		/**
		 * Appends a ClickItemHolder wrapping the view, its callback and the two flags, and the
		 * same view may be added more than once. A null view is ignored and the builder is
		 * returned unchanged. Once the list exists, configs built earlier hold the same list and
		 * see later additions.
		 */
		public Builder addCustomView(View view, boolean finishOnClick, boolean enabled, ViewCallback listener) {
			if (view == null) return this;
			if (clauseItems == null) {
				clauseItems = new ArrayList<>();
			}
			ClickItemHolder clickItemHolder = new ClickItemHolder();
			clickItemHolder.finishOnClick = finishOnClick;
			clickItemHolder.enabled = enabled;
			clickItemHolder.view = view;
			clickItemHolder.listener = listener;
			clauseItems.add(clickItemHolder);
			return this;
		}

		/**
		 * Stored as given; null is allowed and is the default.
		 */
		public Builder setPrivacyUrl(String privacyUrl) {
			this.privacyUrl = privacyUrl;
			return this;
		}

		public Builder setHideTitle(boolean hideTitle) {
			this.hideTitle = hideTitle;
			return this;
		}

		/**
		 * Each call makes a new config from the current values and leaves the Builder usable;
		 * lists, Drawables and Views are shared by reference with every config it builds.
		 */
		public LoginPageConfig build() {

			return new LoginPageConfig(this);
		}

		public Builder setClauseBgColor(int clauseBgColor) {
			this.clauseBgColor = clauseBgColor;
			return this;
		}

		/**
		 * Sets a field separate from setNumberSize; this one is read back through
		 * getNumberSizeValue and is not given to the carrier theme.
		 */
		public Builder setNumberSizeValue(int numberSizeValue) {
			this.numberSizeValue = numberSizeValue;
			return this;
		}

		public Builder setLogoDrawableAlt(Drawable logoDrawableAlt) {
			this.logoDrawableAlt = logoDrawableAlt;
			return this;
		}

		/**
		 * Defaults to true; the value is also passed to the carrier theme's setPrivacyState.
		 */
		public Builder setPrivacyState(boolean privacyState) {
			this.privacyState = privacyState;
			return this;
		}

		/**
		 * Read back through getClauseLinkColorValue; defaults to -1.
		 */
		public Builder setClauseLinkColor(int clauseLinkColor) {
			this.clauseLinkColor = clauseLinkColor;
			return this;
		}

		/**
		 * Also forwarded to the carrier theme; defaults to -1.
		 */
		public Builder setLogBtnTextColor(int logBtnTextColor) {
			this.logBtnTextColor = logBtnTextColor;
			return this;
		}

		public Builder setNumberIcon(Drawable numberIcon) {
			this.numberIcon = numberIcon;
			return this;
		}

		/**
		 * Replaces the fixed default label, and the same text goes to the carrier theme's
		 * setLogBtnText.
		 */
		public Builder setLogBtnText(String logBtnText) {
			this.logBtnText = logBtnText;
			return this;
		}

		/**
		 * Independent of setDialogMode, since each sets its own flag.
		 */
		public Builder setDialogShown(boolean dialogShown) {
			this.dialogShown = dialogShown;
			return this;
		}

		/**
		 * There is no range check, and the default is 50.
		 */
		public Builder setLogoScale(int logoScale) {
			this.logoScale = logoScale;
			return this;
		}

		public Builder setDialogMode(boolean dialogMode) {
			this.dialogMode = dialogMode;
			return this;
		}

		public Builder setClauseTextColor(int clauseTextColor) {
			this.clauseTextColor = clauseTextColor;
			return this;
		}

		/**
		 * Defaults to 140 and is also given to the carrier theme's setNumFieldOffsetY.
		 */
		public Builder setNumFieldOffsetY(int numFieldOffsetY) {
			this.numFieldOffsetY = numFieldOffsetY;
			return this;
		}

	}
}
