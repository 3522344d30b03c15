/*
 * Holds the state of an account entity in three string fields behind plain getters and setters
 * that enforce no rule, so null values pass through. accept reports the fields to a
 * TopiaEntityVisitor in the order number, label, third party, each with its name, type and current
 * value.
 */
package org.lorrerel.lima.entity;

import org.nuiton.topia.persistence.TopiaEntityVisitor;
import org.nuiton.topia.persistence.TopiaException;
import org.nuiton.topia.persistence.internal.AbstractTopiaEntity;

/**
 * Un compte du plan comptable, identifie par son numero.
 * 
 */
public abstract class AccountAbstract extends AbstractTopiaEntity implements Account {


    protected String accountNumber;

    protected String label;

    protected String thirdParty;

    /** serialVersionUID. */
    private static final long serialVersionUID = 4641603982383516983L;

    /**
     * Start and end bracket accept0 so subclasses extending accept0 keep a single start/end pair.
     */
    public void accept(TopiaEntityVisitor visitor) throws TopiaException {
        visitor.start(this);
        accept0(visitor);
        visitor.end(this);
    }

    protected void accept0(TopiaEntityVisitor visitor) throws TopiaException {
        // The visited names match Account's PROPERTY_ constants. A new field needs its own visit
        // call here, or visitors will not see it.
        visitor.visit(this, "accountNumber", String.class, accountNumber);
        visitor.visit(this, "label", String.class, label);
        visitor.visit(this, "thirdParty", String.class, thirdParty);
    }

    @Override
    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    @Override
    public String getAccountNumber() {
        // The field is returned as is, with no default applied, so an unset property gives null.
        String result = this.accountNumber;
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

    @Override
    public void setThirdParty(String thirdParty) {
        this.thirdParty = thirdParty;
    }

    @Override
    public String getThirdParty() {
        String result = this.thirdParty;
        return result;
    }

}
