package io.agora.rtc;

/**
 * Stand-in for Agora RTC's constants (io.agora.rtc.Constants): the profile and role values set.
 */
public class Constants {
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
}
