package app.util.text;

import org.eclipse.paho.client.mqttv3.internal.ClientComms;
import org.eclipse.paho.client.mqttv3.logging.Logger;
import org.eclipse.paho.client.mqttv3.logging.LoggerFactory;

import java.util.Enumeration;
import java.util.Properties;

/**
 * Provides the formatting of {@link Properties} values nicely so they are presented in a
 * readable format.
 */
public class PropertiesFormatter
{
  private static final String CLASS_NAME        = ClientComms.class.getName();

  /** The logger. */
  private static final Logger logger = LoggerFactory.getLogger("org.eclipse.paho.client.mqttv3.internal.nls.logcat", CLASS_NAME);

  private static final String LINE_SEPARATOR = System.getProperty("line.separator", "\n");

  /**
   * Utility to dump the properties out nicely for debug.
   */
  public static String dumpProperties(Properties properties, String label)
  {
    StringBuffer sb = new StringBuffer();
    Enumeration<?> names = properties.propertyNames();
    sb.append(LINE_SEPARATOR + "==============" + " " + label +" " + "==============" + LINE_SEPARATOR);
    while (names.hasMoreElements()) {
      String name = (String)names.nextElement();
      // Names are padded to 28 columns so the values line up, e.g. "host" is followed by 24 spaces
      // and then ":  ".
      sb.append(padRight(name,28,' ')+ ":  " +properties.get(name)+ LINE_SEPARATOR);
    }
    sb.append("==========================================" + LINE_SEPARATOR);
    return sb.toString();
  }

  /**
   * Returns s unchanged when it is already at least length long, so it never truncates.
   * padRight("ab", 5, '.') gives "ab...". A null s throws.
   */
  public static String padRight(String s, int length, char pad) {
    if (s.length() >= length)
      return s;

    StringBuffer buffer = new StringBuffer(length);
    buffer.append(s);

    // The loop runs exactly count times and adds one pad char each time.
    int count = length - s.length();
    while (--count >= 0) {
      buffer.append(pad);
    }

    return buffer.toString();
  }

}
