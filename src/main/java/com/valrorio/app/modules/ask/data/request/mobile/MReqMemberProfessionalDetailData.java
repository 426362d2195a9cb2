package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

/**
 * Holds one professional id for a detail request.
 */
public class MReqMemberProfessionalDetailData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * An int and not a long; stays 0 if never set.
     */
    private int professionalId;

    public int getProfessionalId() {
        return professionalId;
    }

    public void setProfessionalId(int professionalId) {
        this.professionalId = professionalId;
    }
}
