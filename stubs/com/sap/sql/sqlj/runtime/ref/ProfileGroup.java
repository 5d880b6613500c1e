/*
 * Stand-in for SAP's Open SQL / SQLJ runtime, which cannot be had:
 * the profile group of a connection context, the SQLJ reference runtime's own.
 */
package com.sap.sql.sqlj.runtime.ref;

public class ProfileGroup extends sqlj.runtime.ref.ProfileGroup {
}
