/*
 * Declares an entry book with a code and a label, each readable and writable by name through the
 * constants below.
 */
package org.lorrerel.lima.entity;

import org.nuiton.topia.persistence.TopiaEntity;

/**
 * Un journal, identifie par son code.
 * 
 */
public interface EntryBook extends TopiaEntity {

    public static final String PROPERTY_CODE = "code";

    public static final String PROPERTY_LABEL = "label";

    public void setCode(String code);

    public String getCode();

    public void setLabel(String label);

    public String getLabel();

}
