package uadf8ub300uc870uae08ub9cc.ud558ub8e8uc5d0.ud558ub8e8uc5d0;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers an activity's subscriber methods on the app's event bus (greenrobot's default
 * EventBus) between its onStart and onStop: the screens whose isStrangeScreen() is true.
 * 每天都() is the holder, 等都有重要的参考意义 registers, 不知道爱情什么时候来临 unregisters.
 */
public class u6bcfu5929u90fd_2 {

    private static final u6bcfu5929u90fd_2 instance = new u6bcfu5929u90fd_2();

    public static u6bcfu5929u90fd_2 每天都() {
        return instance;
    }

    public void 等都有重要的参考意义(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void 不知道爱情什么时候来临(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
