package org.lorrerel.lima.entity;

/**
 * Un VatStatement.
 *
 */
public class VatStatementImpl extends VatStatementAbstract {

    /** Version for serialization */
    private static final long serialVersionUID = 1L;

    /**
     * Depth level of the node, computed on first access
     */
    protected Integer level;

    /**
     * Root gives 1, its child 2, grandchild 3; the value is cached, so a later change of master
     * leaves it unchanged.
     */
    @Override
    public int getLevel() {
        if (level == null) {
            if (masterVatStatement != null) {
                level = masterVatStatement.getLevel() + 1;
            } else {
                level = 1;
            }
        }
        return level;
    }
}
