// Stand-in for Baidu location's BDLocation, under the name the app's code uses: one fix, with its
// coordinates and the city and province it lies in (null where the platform's geocoder has none).
package app.location.client;

public class LocationFix {
    public double latitude;
    public double longitude;
    public Address address = new Address();

    public static class Address {
        public String city;
        public String province;
    }
}
