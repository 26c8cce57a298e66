/*
 * Serializable event pairing a CardTypeBean with an int position; the position is 0 and the bean
 * null until their setters run.
 */
package com.midevio.phonemannager.util.event;

import com.midevio.phonemannager.ui.main.model.CardTypeBean;

import java.io.Serializable;

public class SwitchEvent implements Serializable{

    public CardTypeBean getCardTypeBean() {
        return cardTypeBean;
    }

    public void setCardTypeBean(CardTypeBean cardTypeBean) {
        this.cardTypeBean = cardTypeBean;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    private CardTypeBean cardTypeBean;
    private int position;

}
