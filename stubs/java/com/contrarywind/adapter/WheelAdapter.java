// Stand-in for the WheelAdapter interface of the contrarywind wheelview library (com.contrarywind:wheelview),
// which no reachable registry serves. Only the members the app calls or implements.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
