/*
 * Stores the eleven identity properties declared by Identity as protected String fields and
 * implements their accessors as direct reads and writes. No accessor validates, trims or formats,
 * so a null or empty value set on a field is returned unchanged. accept feeds each field to a
 * Topia visitor in declaration order, wrapped in start and end calls; IdentityImpl adds nothing
 * beyond a serialVersionUID.
 */
package org.lorrerel.lima.entity;

import org.nuiton.topia.persistence.TopiaEntityVisitor;
import org.nuiton.topia.persistence.TopiaException;
import org.nuiton.topia.persistence.internal.AbstractTopiaEntity;

/**
 * Le classe d'identite contient les informations d'identite de la comptabilite.
 * 
 */
public abstract class IdentityAbstract extends AbstractTopiaEntity implements Identity {


    /** nom de l'entreprise */
    protected String name;

    /** Description de l'entreprise */
    protected String description;

    /** Adresse de l'entreprise */
    protected String address;

    /** code postal de l'entreprise */
    protected String zipCode;

    /** ville de l'entreprise */
    protected String city;

    /** Adresse 2 de l'entreprise */
    protected String address2;

    /**
     * Like the other fields here, held as a raw String with no format check, so any characters or
     * null may be stored.
     */
    protected String businessNumber;

    /** numero de TVA */
    protected String vatNumber;

    protected String classificationCode;

    protected String phoneNumber;

    /** email de l'entreprise */
    protected String email;

    /** serialVersionUID. */
    private static final long serialVersionUID = 7161116153931260514L;

    /**
     * Calls start, visits all fields through accept0, then end; since accept0 is protected, a
     * subclass can override it to add properties to the same bracketed walk.
     */
    public void accept(TopiaEntityVisitor visitor) throws TopiaException {
        visitor.start(this);
        accept0(visitor);
        visitor.end(this);
    }

    /**
     * Visits follow field declaration order, and each uses the same string as the matching
     * PROPERTY_ constant in Identity.
     */
    protected void accept0(TopiaEntityVisitor visitor) throws TopiaException {
        visitor.visit(this, "name", String.class, name);
        visitor.visit(this, "description", String.class, description);
        visitor.visit(this, "address", String.class, address);
        visitor.visit(this, "zipCode", String.class, zipCode);
        visitor.visit(this, "city", String.class, city);
        visitor.visit(this, "address2", String.class, address2);
        visitor.visit(this, "businessNumber", String.class, businessNumber);
        visitor.visit(this, "vatNumber", String.class, vatNumber);
        visitor.visit(this, "classificationCode", String.class, classificationCode);
        visitor.visit(this, "phoneNumber", String.class, phoneNumber);
        visitor.visit(this, "email", String.class, email);
    }

    /**
     * Setters replace the value outright, null included; there is no change notification in this
     * class.
     */
    @Override
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Getters copy the field into a local before returning it, which behaves the same as returning
     * the field directly.
     */
    @Override
    public String getName() {
        String result = this.name;
        return result;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String getDescription() {
        String result = this.description;
        return result;
    }

    @Override
    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public String getAddress() {
        String result = this.address;
        return result;
    }

    @Override
    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    @Override
    public String getZipCode() {
        String result = this.zipCode;
        return result;
    }

    @Override
    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public String getCity() {
        String result = this.city;
        return result;
    }

    /**
     * Independent of address; nothing joins the two lines.
     */
    @Override
    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    @Override
    public String getAddress2() {
        String result = this.address2;
        return result;
    }

    @Override
    public void setBusinessNumber(String businessNumber) {
        this.businessNumber = businessNumber;
    }

    @Override
    public String getBusinessNumber() {
        String result = this.businessNumber;
        return result;
    }

    /**
     * Stores the VAT number as given; no length or character check is made.
     */
    @Override
    public void setVatNumber(String vatNumber) {
        this.vatNumber = vatNumber;
    }

    /** numero de TVA */
    @Override
    public String getVatNumber() {
        String result = this.vatNumber;
        return result;
    }

    @Override
    public void setClassificationCode(String classificationCode) {
        this.classificationCode = classificationCode;
    }

    @Override
    public String getClassificationCode() {
        String result = this.classificationCode;
        return result;
    }

    /**
     * Kept as a String, so leading zeros and separators are preserved.
     */
    @Override
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String getPhoneNumber() {
        String result = this.phoneNumber;
        return result;
    }

    /** email de l'entreprise */
    @Override
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Returns the stored value as is, null when never set.
     */
    @Override
    public String getEmail() {
        String result = this.email;
        return result;
    }

}
