/*
 * Holds three fixed, public groups of integer resource IDs, with three, one and three entries.
 */
package app.ids.group;

/**
 * 资源ID组
 */
public final class ResIdGroups {

    public static final int[] firstIds = {
        2130969780, 2130969783, 2130969795
    };

    public static final int[] secondIds = {
        2130969786
    };

    public static final int[] thirdIds = {
        2130969776, 2130969788, 2130969790
    };
}
