/*
 * Carries a cloud id and environment type, with cloudId serialized under key "cid".
 */
package com.privilin.hmcp.beans;

import json.JsonFieldName;

public class RelaunchGameParameters implements IParameter {

    @JsonFieldName(name = "cid")
    public String cloudId;
    public String envType;


}
