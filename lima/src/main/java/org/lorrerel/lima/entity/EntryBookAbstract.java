/*
 * Keeps an entry book's code and label as plain strings and reports them to a ToPIA visitor, code
 * first, between the start and end calls of accept.
 */
package org.lorrerel.lima.entity;

import org.nuiton.topia.persistence.TopiaEntityVisitor;
import org.nuiton.topia.persistence.TopiaException;
import org.nuiton.topia.persistence.internal.AbstractTopiaEntity;

/**
 * Un journal, identifie par son code.
 * 
 */
public abstract class EntryBookAbstract extends AbstractTopiaEntity implements EntryBook {


    protected String code;

    protected String label;

    /** serialVersionUID. */
    private static final long serialVersionUID = 8574918311415852851L;

    /**
     * Start and end bracket accept0 so subclasses extending accept0 keep a single start/end pair.
     */
    public void accept(TopiaEntityVisitor visitor) throws TopiaException {
        visitor.start(this);
        accept0(visitor);
        visitor.end(this);
    }

    protected void accept0(TopiaEntityVisitor visitor) throws TopiaException {
        // Both values go out as they are, or null when never set; the names match PROPERTY_CODE
        // and PROPERTY_LABEL.
        visitor.visit(this, "code", String.class, code);
        visitor.visit(this, "label", String.class, label);
    }

    @Override
    public void setCode(String code) {
        // No trimming or uniqueness check happens here, so any string, empty or null, is stored as
        // given.
        this.code = code;
    }

    @Override
    public String getCode() {
        String result = this.code;
        return result;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String getLabel() {
        String result = this.label;
        return result;
    }

}
