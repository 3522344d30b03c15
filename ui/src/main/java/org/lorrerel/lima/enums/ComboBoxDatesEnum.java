package org.lorrerel.lima.enums;

/**
 * How a period search panel lets the user choose its range: two dates, a fiscal period or a
 * financial period.
 */
public enum ComboBoxDatesEnum {

    PERIOD,

    FISCAL_PERIOD,

    FINANCIAL_PERIOD

}
