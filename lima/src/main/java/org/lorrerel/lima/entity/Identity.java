/*
 * Declares the persistence contract for the accounting's identity entity: eleven text properties
 * such as name, description, two address lines, zip code, city, business, VAT and classification
 * codes, phone and email, each with a getter and a setter. IdentityAbstract stores them as plain
 * String fields.
 */
package org.lorrerel.lima.entity;

import org.nuiton.topia.persistence.TopiaEntity;

/**
 * Le classe d'identite contient les informations d'identite de la comptabilite.
 * 
 */
public interface Identity extends TopiaEntity {

    /**
     * Property name strings, each equal to the name IdentityAbstract.accept0 reports for the
     * matching field.
     */
    public static final String PROPERTY_NAME = "name";

    public static final String PROPERTY_DESCRIPTION = "description";

    public static final String PROPERTY_ADDRESS = "address";

    public static final String PROPERTY_ZIP_CODE = "zipCode";

    public static final String PROPERTY_CITY = "city";

    public static final String PROPERTY_ADDRESS2 = "address2";

    public static final String PROPERTY_BUSINESS_NUMBER = "businessNumber";

    public static final String PROPERTY_VAT_NUMBER = "vatNumber";

    public static final String PROPERTY_CLASSIFICATION_CODE = "classificationCode";

    public static final String PROPERTY_PHONE_NUMBER = "phoneNumber";

    public static final String PROPERTY_EMAIL = "email";

    /**
     * Every setter in this contract takes any String, null included, as the shown implementation
     * checks nothing.
     */
    public void setName(String name);

    public String getName();

    public void setDescription(String description);

    public String getDescription();

    public void setAddress(String address);

    public String getAddress();

    public void setZipCode(String zipCode);

    public String getZipCode();

    public void setCity(String city);

    public String getCity();

    /**
     * Second address line, kept separate from address and reported after city by the visitor.
     */
    public void setAddress2(String address2);

    public String getAddress2();

    public void setBusinessNumber(String businessNumber);

    public String getBusinessNumber();

    public void setVatNumber(String vatNumber);

    /** numero de TVA */
    public String getVatNumber();

    public void setClassificationCode(String classificationCode);

    public String getClassificationCode();

    public void setPhoneNumber(String phoneNumber);

    public String getPhoneNumber();

    /** email de l'entreprise */
    public void setEmail(String email);

    public String getEmail();

}
