package app.channel.reader.core.info.util;

/**
 * The build's channel under the name Utils: see app.util.ResourceUtils#getChannel.
 */
public class Utils extends app.util.ResourceUtils {
}
