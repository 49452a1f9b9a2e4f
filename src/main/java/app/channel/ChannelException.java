/*
 * Checked exception that carries only a message; FileSectionReader catches it and returns no
 * sections.
 */
package app.channel;

public class ChannelException extends Exception{


    public ChannelException(String message) {
        super(message);
    }
}
