/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.ralnovel.activities;
// State/city lookups and base premiums served by services.StateCityService.

public interface IStateCityService extends android.os.IInterface
{
  /** Default implementation for IStateCityService. */
  public static class Default implements com.ralnovel.activities.IStateCityService
  {
    /**
     * Every method answers null and asBinder returns null: this class has no binder behind it, so
     * a Proxy turns to one installed through setDefaultImpl only when a transact call returns
     * false.
     */
    @Override public java.util.List<java.lang.String> getCancerCareBasePremiumArray(java.lang.String stateName, int age, java.lang.String option, java.lang.String payoutOption) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.util.List<java.lang.String> getCityList(java.lang.String stateName) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.util.List<java.lang.String> getCorrespondingState(java.lang.String stateName) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String getCriticalIllnessBasePremium(java.lang.String stateType, java.lang.String productType, java.lang.String cityType, int age) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String getIncomeBenefitBasePremium(java.lang.String stateType, java.lang.String productType, int age) throws android.os.RemoteException
    {
      return null;
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.ralnovel.activities.IStateCityService
  {
    /**
     * The interface token: each Proxy request begins with it and every onTransact case checks it
     * with enforceInterface, so both processes must use this exact string.
     */
    private static final java.lang.String DESCRIPTOR = "com.ralnovel.activities.IStateCityService";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registering the stub under DESCRIPTOR lets queryLocalInterface on this binder return the
      // stub itself.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.ralnovel.activities.IStateCityService interface,
     * generating a proxy if needed.
     */
    public static com.ralnovel.activities.IStateCityService asInterface(android.os.IBinder obj)
    {
      // A null binder gives a null interface, so callers must check the result before use.
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // In the same process the binder is the stub, so calls run directly with no parcel copying;
      // otherwise a Proxy marshals each call across processes.
      if (((iin!=null)&&(iin instanceof com.ralnovel.activities.IStateCityService))) {
        return ((com.ralnovel.activities.IStateCityService)iin);
      }
      return new com.ralnovel.activities.IStateCityService.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // Answers the standard interface query with the descriptor and no further data.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_getCancerCareBasePremiumArray:
        {
          // enforceInterface reads the token written by Proxy and throws SecurityException when it
          // differs from DESCRIPTOR.
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // Arguments come off the parcel in the order Proxy wrote them (string, int, string,
          // string); changing the order on one side only shifts values into the wrong parameters.
          _arg0 = data.readString();
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _arg2;
          _arg2 = data.readString();
          java.lang.String _arg3;
          _arg3 = data.readString();
          java.util.List<java.lang.String> _result = this.getCancerCareBasePremiumArray(_arg0, _arg1, _arg2, _arg3);
          // The no-exception marker goes first because Proxy calls readException before it reads
          // the list.
          reply.writeNoException();
          // A null list is written as a null marker, and createStringArrayList on the Proxy side
          // returns null for it.
          reply.writeStringList(_result);
          return true;
        }
        case TRANSACTION_getCityList:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.util.List<java.lang.String> _result = this.getCityList(_arg0);
          reply.writeNoException();
          reply.writeStringList(_result);
          return true;
        }
        case TRANSACTION_getCorrespondingState:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.util.List<java.lang.String> _result = this.getCorrespondingState(_arg0);
          reply.writeNoException();
          reply.writeStringList(_result);
          return true;
        }
        case TRANSACTION_getCriticalIllnessBasePremium:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          java.lang.String _arg2;
          _arg2 = data.readString();
          int _arg3;
          // Here the age is the last argument, after three strings, unlike the cancer care call
          // where it is second.
          _arg3 = data.readInt();
          java.lang.String _result = this.getCriticalIllnessBasePremium(_arg0, _arg1, _arg2, _arg3);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Two strings and then an int, mirroring the order in which the Proxy writes them.
        case TRANSACTION_getIncomeBenefitBasePremium:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          int _arg2;
          _arg2 = data.readInt();
          java.lang.String _result = this.getIncomeBenefitBasePremium(_arg0, _arg1, _arg2);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        default:
        {
          // Codes not listed fall through to Binder's own handling.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.ralnovel.activities.IStateCityService
    {
      /**
       * The remote binder; every method sends its request through its transact.
       */
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public java.util.List<java.lang.String> getCancerCareBasePremiumArray(java.lang.String stateName, int age, java.lang.String option, java.lang.String payoutOption) throws android.os.RemoteException
      {
        // Both parcels come from the pool and go back in the finally block, even when the call
        // throws or returns through the default implementation.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.util.List<java.lang.String> _result;
        try {
          // The token is written before any argument, matching the enforceInterface read at the
          // start of each onTransact case.
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(stateName);
          _data.writeInt(age);
          _data.writeString(option);
          _data.writeString(payoutOption);
          // Flags 0 makes the call synchronous: the thread blocks until the reply parcel is
          // filled.
          boolean _status = mRemote.transact(Stub.TRANSACTION_getCancerCareBasePremiumArray, _data, _reply, 0);
          // A false result falls back to the installed default, if there is one; without one, the
          // reply is read as usual.
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getCancerCareBasePremiumArray(stateName, age, option, payoutOption);
          }
          // Rethrows an exception the remote side wrote into the reply; otherwise it consumes the
          // no-exception marker.
          _reply.readException();
          _result = _reply.createStringArrayList();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Same pattern with one string argument; the reply is read back as a string list, so a null
       * list on the remote side arrives as null.
       */
      @Override public java.util.List<java.lang.String> getCityList(java.lang.String stateName) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.util.List<java.lang.String> _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(stateName);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getCityList, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getCityList(stateName);
          }
          _reply.readException();
          _result = _reply.createStringArrayList();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.util.List<java.lang.String> getCorrespondingState(java.lang.String stateName) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.util.List<java.lang.String> _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(stateName);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getCorrespondingState, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getCorrespondingState(stateName);
          }
          _reply.readException();
          _result = _reply.createStringArrayList();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * The int age is written last here, matching the read order of this case in onTransact.
       */
      @Override public java.lang.String getCriticalIllnessBasePremium(java.lang.String stateType, java.lang.String productType, java.lang.String cityType, int age) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(stateType);
          _data.writeString(productType);
          _data.writeString(cityType);
          _data.writeInt(age);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getCriticalIllnessBasePremium, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getCriticalIllnessBasePremium(stateType, productType, cityType, age);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Writes two strings and then the age, and reads a single string back.
       */
      @Override public java.lang.String getIncomeBenefitBasePremium(java.lang.String stateType, java.lang.String productType, int age) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(stateType);
          _data.writeString(productType);
          _data.writeInt(age);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getIncomeBenefitBasePremium, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getIncomeBenefitBasePremium(stateType, productType, age);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Shared by all proxies in the process; it stays null unless setDefaultImpl installs one.
       */
      public static com.ralnovel.activities.IStateCityService sDefaultImpl;
    }
    /**
     * Codes are numbered from FIRST_CALL_TRANSACTION in method order, and Stub and Proxy use the
     * same constants, so a peer built with the methods in another order would dispatch a code to
     * the wrong method.
     */
    static final int TRANSACTION_getCancerCareBasePremiumArray = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_getCityList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_getCorrespondingState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_getCriticalIllnessBasePremium = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_getIncomeBenefitBasePremium = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    /**
     * Installs a default only once and only when it is non-null: it returns true the first time,
     * then returns false and keeps the first.
     */
    public static boolean setDefaultImpl(com.ralnovel.activities.IStateCityService impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.ralnovel.activities.IStateCityService getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * Each method can throw RemoteException, for instance when the service process has died.
   */
  public java.util.List<java.lang.String> getCancerCareBasePremiumArray(java.lang.String stateName, int age, java.lang.String option, java.lang.String payoutOption) throws android.os.RemoteException;
  public java.util.List<java.lang.String> getCityList(java.lang.String stateName) throws android.os.RemoteException;
  public java.util.List<java.lang.String> getCorrespondingState(java.lang.String stateName) throws android.os.RemoteException;
  public java.lang.String getCriticalIllnessBasePremium(java.lang.String stateType, java.lang.String productType, java.lang.String cityType, int age) throws android.os.RemoteException;
  public java.lang.String getIncomeBenefitBasePremium(java.lang.String stateType, java.lang.String productType, int age) throws android.os.RemoteException;
}
