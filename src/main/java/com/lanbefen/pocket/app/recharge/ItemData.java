package com.lanbefen.pocket.app.recharge;

/**
 * One operator row of the spinner: its service, label, operator code and logo.
 */
public class ItemData {

    int serviceId;
    String text;
    String opcode;
    int imageId;

    public ItemData(int serviceId, String text, String opcode, int imageId) {
        this.serviceId = serviceId;
        this.text = text;
        this.opcode = opcode;
        this.imageId = imageId;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getText() {
        return text;
    }

    public String getOpcode() {
        return opcode;
    }

    public int getImageId() {
        return imageId;
    }
}
