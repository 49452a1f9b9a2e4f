package com.live.android.erliaorio.bean;

import java.util.ArrayList;

/**
 * Exists only to bind ArrayList<Photo>, which stays readable through getGenericSuperclass.
 */
class PhotoListToken extends new_.byte_.do_.for_.do__2<ArrayList<Photo>> {}
