package standin.server;

/**
 * Where users are: api/user/updatePosition {uid, loginKey, city, longitude, latitude} keeps the
 * position the app's location reporter sends on the account (city, longitude, latitude), which
 * the profile and distance replies read.
 */
class LocationApi implements ApiArea {

    @Override
    public void register(StandInServer server) {
        server.register("api/user/updatePosition", this::updatePosition);
    }

    private Object updatePosition(Request request) throws Exception {
        User user = request.requireUser();
        user.city = request.str("city");
        user.longitude = request.params().optDouble("longitude", user.longitude);
        user.latitude = request.params().optDouble("latitude", user.latitude);
        return AccountApi.ok();
    }
}
