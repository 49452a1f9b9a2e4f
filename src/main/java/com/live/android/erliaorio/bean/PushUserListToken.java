package com.live.android.erliaorio.bean;

import java.util.ArrayList;

/**
 * Exists only to bind ArrayList<PushMessage.User>, which stays readable through
 * getGenericSuperclass.
 */
class PushUserListToken extends new_.byte_.do_.for_.do__2<ArrayList<PushMessage.User>> {
}
