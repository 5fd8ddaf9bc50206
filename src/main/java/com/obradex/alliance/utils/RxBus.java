/*
 * Event bus that gives each register call its own PublishSubject, grouped by tag in one map held
 * by the single instance. post pushes an event to every subject currently under that tag.
 * unregister removes one subject and drops the tag once its list is empty. Subscribers see only
 * events posted after they registered.
 */
package com.obradex.alliance.utils;

import android.support.annotation.NonNull;

import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/*
基于Subject的事件总线，按tag关联订阅者，post时向该tag下所有Subject发送事件
 */
public class RxBus {

    private static RxBus instance;//单例模式
    private HashMap<Object, List<Subject>> maps;//{tag，Subject列表集合}，绑定tag与对应Subject的关联

    private RxBus() {
        maps = new HashMap<>();
    }

    public static RxBus get() {
        //双重校验锁单例
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    //注册订阅 关联tag与订阅者
    public <T> Observable<T> register(@NonNull Object tag, @NonNull Class<T> clazz) {
        // clazz only fixes the returned type; events posted under the tag are not filtered by
        // type.
        List<Subject> subjects = maps.get(tag);

        if (subjects == null) {//若未注册订阅过则新建关联的Subject对象列表集合
            subjects = new ArrayList<>();
            maps.put(tag, subjects);
        }
        Subject<T, T> subject = PublishSubject.create();//创建Subject
        subjects.add(subject);//添加关联的Subject
        return subject;
    }

    //事件解除绑定，当不再期望相关事件触发时，及时解除绑定，避免内存泄漏
    public void unregister(@NonNull Object tag, @NonNull Observable observable) {
        List<Subject> subjects = maps.get(tag);
        if (subjects != null) {
            subjects.remove((Subject) observable);
            if (subjects.isEmpty()) {
                // Dropping the empty list keeps the map from holding tags that no longer have
                // subscribers.
                maps.remove(tag);
            }
        }
    }

    //发布事件，以事件类名为tag
    public void post(@NonNull Object content) {
        // The tag is the event class's simple name, so a receiver must register with that same
        // string to get these events.
        post(content.getClass().getSimpleName(), content);
    }

    //向tag关联的所有Subject发布事件
    public void post(@NonNull Object tag, @NonNull Object content) {
        List<Subject> subjects = maps.get(tag);
        if (subjects != null && !subjects.isEmpty()) {
            for (Subject subject : new ArrayList<>(subjects)) {//复制一份，订阅者在处理中解除绑定也不影响遍历
                ViseLog.d("" + subject);
                subject.onNext(content);
            }
        }
    }
}
