package u60f3u6570u5343u904du7684u5bf9.u7b49u90fdu6709u91cdu8981u7684u53c2u8003u610fu4e49.u6bcfu5929u90fd;

import android.content.Context;

/**
 * A colour resource's value, under the names one file gives it.
 */
public class ud558ub8e8uc5d0 {

    public static int 도(Context context, int id) {
        return context.getColor(id);
    }
}
