// Stand-in for the wheel pickers' OnOptionsSelectedListener (com.zyyoona7.picker.listener): told
// the position and item of each of the three wheels when one of them turns.
package com.zyyoona7.picker.listener;

public interface OnOptionsSelectedListener<T> {
    void apply(int opt1Position, T opt1Data, int opt2Position, T opt2Data, int opt3Position, T opt3Data);
}
