/*
 * Holds only a logger for its class, with no other state or behavior.
 */
package org.lorrerel.lima.ui.financialstatementreport;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FinancialStatementDocument {

    private static final Log log = LogFactory.getLog(FinancialStatementDocument.class);

}
