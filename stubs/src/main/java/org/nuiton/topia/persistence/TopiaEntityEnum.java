/*
 * Stand-in for the org.nuiton topia persistence library, written from its callers in this project.
 */
package org.nuiton.topia.persistence;

/**
 * Names an entity type by its contract and its implementation class.
 */
public interface TopiaEntityEnum {

    Class<? extends TopiaEntity> getContract();

    Class<? extends TopiaEntity> getImplementation();

}
