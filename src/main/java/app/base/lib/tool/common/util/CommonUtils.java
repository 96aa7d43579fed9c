package app.base.lib.tool.common.util;

/**
 * The app's helpers (screen metrics, click guard, channel, assets) under the name CommonUtils: see app.util.ResourceUtils.
 */
public class CommonUtils extends app.util.ResourceUtils {
}
