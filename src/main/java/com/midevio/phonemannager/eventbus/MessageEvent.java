package com.midevio.phonemannager.eventbus;

import com.midevio.phonemannager.entity.TaskListBean;

/**
 * General EventBus payload. Subscribers read the public fields directly:
 * <ul>
 *     <li>message alone: a websocket text frame (for example "RefreshData" or a login reply);</li>
 *     <li>type 2: websocket connection state text ("连接成功" or an error);</li>
 *     <li>type 3: call progress of an automatic task ("startCallTask" / "endCallTask");</li>
 *     <li>obj with position: an upload result for the row at position of the call list
 *     (position -1 means no row);</li>
 *     <li>taskItemBean: a customer whose call count changed.</li>
 * </ul>
 */
public class MessageEvent {
    public int type;
    public String message;
    public Object obj;
    public int position = -1;
    public TaskListBean.TaskItemBean taskItemBean;

    public MessageEvent(String message) {
        this.message = message;
    }

    public MessageEvent(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public MessageEvent(Object obj, int position) {
        this.obj = obj;
        this.position = position;
    }

    public MessageEvent(TaskListBean.TaskItemBean taskItemBean) {
        this.taskItemBean = taskItemBean;
    }
}
