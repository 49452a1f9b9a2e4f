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
                new RongRelayApi(),
                new ChatApi(),
                new FriendApi(),
                new VisitApi(),
                new CallRecordApi());
    }
}
