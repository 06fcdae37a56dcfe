/*
 * Holds a tracking reply with a success flag, two codes and a list of steps, each step with a time
 * and a station; it does not extend BaseBean.
 */
package com.raltavo.youxuan.bean;

import java.util.List;

// parcel tracking reply; keys are capitalised as the tracking service sends them, Traces oldest first
public class WuLiuBean {

    private boolean Success;
    private String ShipperCode;
    private String LogisticCode;
    /**
     * Returned as stored, so it is null when the reply has none.
     */
    private List<TracesBean> Traces;

    public boolean isSuccess() { return Success; }

    public String getShipperCode() { return ShipperCode; }

    public String getLogisticCode() { return LogisticCode; }

    public List<TracesBean> getTraces() { return Traces; }

    public static class TracesBean {

        private String AcceptTime;
        private String AcceptStation;

        public String getAcceptTime() { return AcceptTime; }

        public String getAcceptStation() { return AcceptStation; }
    }
}
