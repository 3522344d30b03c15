/*
 * Stand-in for the org.nuiton topia persistence library, written from its callers in this project.
 */
package org.nuiton.topia.persistence;

/**
 * Unchecked failure of the persistence layer.
 */
public class TopiaException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public TopiaException(String message) {
        super(message);
    }

}
