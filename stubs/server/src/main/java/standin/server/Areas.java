package standin.server;

import java.util.Arrays;
import java.util.List;

/**
 * The areas the stand-in backend serves, in registration order.
 */
final class Areas {

    private Areas() {
    }

    static List<ApiArea> all() {
        return Arrays.<ApiArea>asList(
                new AccountApi(),
                new UserApi(),
                new ConfigApi(),
                new TaskApi(),
                new UploadApi(),
                new HomeApi(),
                new GreetingApi(),
                new RongRelayApi(),
                new LocationApi(),
                new GiftCacheApi(),
                new CallApi(),
                new WalletApi(),
                new GiftApi(),
                new AnchorApi(),
                new SettingsApi(),
                new ShareApi(),
                new RelationApi(),
                new GiftWallApi(),
                new ReportApi(),
                new ZoneApi(),
                new ProfileKeysApi(),
                new ChatApi(),
                new FriendApi(),
                new VisitApi(),
                new CallRecordApi());
    }
}
