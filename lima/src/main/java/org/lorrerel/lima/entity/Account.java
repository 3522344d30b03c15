/*
 * Contract of an account entity: its number, label and third party as plain get and set pairs,
 * with a PROPERTY_ constant naming each property for calls that take property names.
 */
package org.lorrerel.lima.entity;

import org.nuiton.topia.persistence.TopiaEntity;

/**
 * Un compte du plan comptable, identifie par son numero.
 * 
 */
public interface Account extends TopiaEntity {

    public static final String PROPERTY_ACCOUNT_NUMBER = "accountNumber";

    public static final String PROPERTY_LABEL = "label";

    public static final String PROPERTY_THIRD_PARTY = "thirdParty";

    public void setAccountNumber(String accountNumber);

    public String getAccountNumber();

    public void setLabel(String label);

    public String getLabel();

    public void setThirdParty(String thirdParty);

    public String getThirdParty();

}
