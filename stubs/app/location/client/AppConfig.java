// Stand-in for Baidu location's BDAbstractLocationListener, under the name the app's code uses:
// the listener a PositionClient hands each location fix to.
package app.location.client;

public abstract class AppConfig {
    public abstract void onLocation(LocationFix location);
}
