package org.lorrerel.lima.entity;

/**
 * Le classe d'identite contient les informations d'identite de la comptabilite.
 * 
 */
public class IdentityImpl extends IdentityAbstract {

    /** serialVersionUID. */
    private static final long serialVersionUID = 3774921623727072049L;

}
