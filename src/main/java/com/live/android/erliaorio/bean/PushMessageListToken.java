package com.live.android.erliaorio.bean;

import java.util.ArrayList;

/**
 * Exists only to bind ArrayList<PushMessage>, which stays readable through getGenericSuperclass.
 */
class PushMessageListToken extends new_.byte_.do_.for_.do__2<ArrayList<PushMessage>> {}
