package app.channel.core.meta.reader;

/**
 * The build's channel under the name ChannelHelper: see app.util.ResourceUtils#getChannel.
 */
public class ChannelHelper extends app.util.ResourceUtils {
}
