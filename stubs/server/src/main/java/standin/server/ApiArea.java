package standin.server;

/**
 * One area of the stand-in backend (accounts, users, uploads, ...): registers its paths with the
 * server. Areas are listed in {@link Areas}; a new area is a new class there, the core stays as it
 * is.
 */
public interface ApiArea {

    void register(StandInServer server);
}
