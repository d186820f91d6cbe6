/*
 * Turns integer handles into cached reflective members (fields, methods and constructors) and
 * reads, writes, invokes or constructs through them. Each public entry point hands its handle to a
 * lookup that mixes it with two seeds into a 16-bit slot and a 16-bit rotation. The slot picks the
 * expected signature hash and, with the rotation, the owning class. The lookup then scans that
 * class's members for one whose computed hash equals the stored one. Found members are made
 * accessible and kept in memberCache by slot, and classes in classCache by class index, so later
 * calls on the same handle skip the scan.
 */
package com.zalbevo.ocrlib;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class Application$DocumentDetection$DocTypeAndCount {
  /**
   * Both seeds are read once during class initialization; if either decrypted text is not a valid
   * integer, parseInt fails and the class cannot be initialized, so no lookup here can run.
   */
  private static final int seedA = Integer.parseInt(Application.decryptString(""));
  
  private static final int seedB = Integer.parseInt(Application.decryptString(""));
  
  /**
   * Shared by constructors, methods and fields and indexed by slot, so each slot must only ever
   * resolve to one kind of member, or the cast in the matching lookup fails with
   * ClassCastException; failed lookups leave the slot null and are scanned again next time.
   */
  private static final Object[] memberCache = new Object[1143];
  
  /**
   * Lazily filled by loadClass; the length matches the 187 cases of classForIndex, and the modulo
   * in loadClass keeps every index inside it.
   */
  private static final Class[] classCache = new Class[187];
  
  /**
   * Expected member hash per slot, compared with the hash each lookup computes from a candidate's
   * name, parameter and type names and the rotation.
   */
  private static final int[] signatures = new int[1143];
  
  /**
   * Per-slot starting point for choosing a class; loadClass reads it as an unsigned 16-bit value
   * and adds the rotation.
   */
  private static final short[] classIndexes;
  
  static {
    // This text must hold at least 2286 chars, two per signature, or the loop below throws
    // ArrayIndexOutOfBoundsException during initialization.
    char[] chars = Application.decryptString("").toCharArray();
    int index = 0;
    // Each signature is stored as two chars: low half first, then high half.
    for (int i = 0; i < 1143; i++) {
      int n = i * 2;
      char low = chars[n];
      char high = chars[n + 1];
      // For example, low 0x1234 and high 0xABCD give 0xABCD1234, which is a negative int; the sign
      // is expected because the lookups compare using wrapping int arithmetic.
      signatures[i] = high << 16 | low;
    } 
    classIndexes = new short[1143];
    // One char per slot, so this text needs at least 1143 chars; the loop reuses index from zero.
    chars = Application.decryptString("").toCharArray();
    for (; index < 1143; index++) {
      char encoded = chars[index];
      classIndexes[index] = (short)encoded;
    } 
  }
  
  Application$DocumentDetection$DocTypeAndCount() {}
  
  /**
   * A null target works only for static fields; for an instance field Field.get throws
   * NullPointerException, which reaches the caller through rethrow.
   */
  public static Object getStaticField(int index) {
    return getField(null, index);
  }
  
  /**
   * Every failure, including a missing field and access errors, is rethrown unchanged by rethrow,
   * so callers see the original throwable type without a checked declaration.
   */
  public static Object getField(Object target, int index) {
    try {
      Field field = findField(index);
      if (field == null)
        throw new NoSuchFieldError(Integer.toString(index)); 
      return field.get(target);
    } catch (Throwable t) {
      throw rethrow(t);
    } 
  }
  
  /**
   * Delegates to setField and turns its declared Throwable into an undeclared rethrow, giving
   * callers a method with no throws clause.
   */
  public static void setStaticField(int index, Object value) {
    try {
      setField(null, index, value);
    } catch (Throwable t) {
      throw rethrow(t);
    } 
  }
  
  /**
   * Resolves the field the same way getField does; a type mismatch in the value makes Field.set
   * throw IllegalArgumentException.
   */
  public static void setField(Object target, int index, Object value) throws Throwable { Field field = findField(index);
    if (field == null)
      throw new NoSuchFieldError(Integer.toString(index)); 
    field.set(target, value); }
  
  /**
   * Constructors are matched without a name: the hash covers only the parameter type names and the
   * rotation, and only the owner's declared constructors are searched, never superclasses.
   */
  public static Object newInstance(int index, Object[] parameterValues) { try { try {
        // Decode the index into a cache slot (low 16 bits) and a rotation (high 16 bits).
        int key = index - -660516655;
        // The arithmetic is ((key ^ seedA) - 1857165697) ^ 0xF49D513D because subtraction binds
        // tighter than xor; findMethod and findField apply the same steps, so one handle decodes
        // to the same slot in all three.
        int flippedKey = (key ^ seedA) - 1857165697 ^ 0xF49D513D;
        int effectiveKey = flippedKey + seedB;
        // The unsigned shift keeps rotation in 0..65535, and slot is the low half; a slot of 1143
        // or more makes loadClass fail with ArrayIndexOutOfBoundsException.
        int rotation = effectiveKey >>> 16;
        int slot = effectiveKey & 0xFFFF;
        // The class is loaded before the cache is checked, so even a cached constructor still goes
        // through loadClass on each call.
        Class owner = loadClass(slot, rotation);
        Constructor cached = (Constructor)memberCache[slot];
        if (cached == null) {
          int signature = signatures[slot];
          for (Constructor candidate : owner.getDeclaredConstructors()) {
            Class[] parameterTypes = candidate.getParameterTypes();
            // With no parameters and rotation 0, the state goes 40, then 40*31+41 = 1281, then
            // 1281*31+0 = 39711; that is what the stored signature must equal to match a
            // no-argument constructor.
            int state = rotation * 31 + 40;
            for (int paramIndex = 0; paramIndex < parameterTypes.length; paramIndex++) {
              Class parameterType = parameterTypes[paramIndex];
              if (paramIndex != 0)
                state = state * 31 + 44; 
              state = state * 31 + parameterType.getName().hashCode();
            } 
            state = state * 31 + 41;
            state = state * 31 + rotation;
            // The first constructor whose hash matches wins; any later one with the same hash is
            // never considered.
            if (signature == state) {
              candidate.setAccessible(true);
              memberCache[slot] = cached = candidate;
              break;
            } 
          } 
        } 
        if (cached == null)
          throw new NoSuchMethodError(Integer.toString(slot)); 
        // Arguments must match the constructor's parameters in count and type, or
        // Constructor.newInstance throws IllegalArgumentException.
        return cached.newInstance(parameterValues);
      } catch (InvocationTargetException e) {
        // Unwrapping gives the caller the exception the constructor itself threw rather than the
        // reflective wrapper.
        throw e.getTargetException();
      } 
    } catch (Throwable t) {
      throw rethrow(t);
    }  }
  
  /**
   * Passing null as target means only static methods can run; an instance method found here makes
   * Method.invoke throw NullPointerException.
   */
  public static Object invokeStaticMethod(int index, Object[] parameterValues) {
    try {
      try {
        Method method = findMethod(index);
        if (method == null)
          throw new NoSuchMethodError(Integer.toString(index)); 
        return method.invoke(null, parameterValues);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      } 
    } catch (Throwable t) {
      throw rethrow(t);
    } 
  }
  
  /**
   * The same lookup as invokeStaticMethod, so a handle may resolve to a method inherited from a
   * superclass or an interface and still be called on target.
   */
  public static Object invokeMethod(Object target, int index, Object[] parameterValues) {
    try {
      try {
        Method method = findMethod(index);
        if (method == null)
          throw new NoSuchMethodError(Integer.toString(index)); 
        return method.invoke(target, parameterValues);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      } 
    } catch (Throwable t) {
      throw rethrow(t);
    } 
  }
  
  /**
   * Unlike the other lookups, the cache is checked before loadClass, so a cached method skips
   * class loading entirely. The method hash covers the name, the parameter type names, the return
   * type name and the rotation, so overloads with different return types hash differently.
   */
  private static Method findMethod(int index) { int n = index - -660516655; n ^= seedA; n -= 1857165697; n ^= 0xF49D513D; n += seedB; int rotation = n >>> 16; int slot = n & 0xFFFF; Method method = (Method)memberCache[slot]; if (method != null)
      return method;  Class owner = loadClass(slot, rotation);
    int signature = signatures[slot];
    // First search the class hierarchy itself.
    for (Class current = owner; current != null; current = current.getSuperclass()) {
      Method[] methods;
      // An interface's superclass is null, so for an interface owner this loop runs once and
      // relies on getMethods to include methods from superinterfaces; for classes, declared
      // methods cover private ones that getMethods would miss.
      if (current.isInterface()) {
        methods = current.getMethods();
      } else {
        methods = current.getDeclaredMethods();
      } 
      for (Method candidateMethod : methods) {
        String name = candidateMethod.getName();
        Class[] parameterTypes = candidateMethod.getParameterTypes();
        int hash = rotation * 31 + name.hashCode();
        hash = hash * 31 + 40;
        for (int paramIndex = 0; paramIndex < parameterTypes.length; paramIndex++) {
          Class parameterType = parameterTypes[paramIndex];
          if (paramIndex != 0)
            hash = hash * 31 + 44; 
          hash = hash * 31 + parameterType.getName().hashCode();
        } 
        hash = hash * 31 + 41;
        hash = hash * 31 + candidateMethod.getReturnType().getName().hashCode();
        hash = hash * 31 + rotation;
        // Hashes use wrapping int arithmetic, so the comparison holds only if the stored signature
        // was built with the exact same sequence of constants and multiplications.
        if (signature == hash) {
          candidateMethod.setAccessible(true);
          memberCache[slot] = candidateMethod;
          return candidateMethod;
        } 
      } 
    } 
    // Then search the interfaces implemented along the hierarchy.
    for (Class current = owner; current != null; current = current.getSuperclass()) {
      for (Class type : current.getInterfaces()) {
        for (Method candidateMethod : type.getMethods()) {
          String name = candidateMethod.getName();
          Class[] parameterTypes = candidateMethod.getParameterTypes();
          int hash = rotation * 31 + name.hashCode();
          hash = hash * 31 + 40;
          for (int paramIndex = 0; paramIndex < parameterTypes.length; paramIndex++) {
            Class parameterType = parameterTypes[paramIndex];
            if (paramIndex != 0)
              hash = hash * 31 + 44; 
            hash = hash * 31 + parameterType.getName().hashCode();
          } 
          hash = hash * 31 + 41;
          hash = hash * 31 + candidateMethod.getReturnType().getName().hashCode();
          hash = hash * 31 + rotation;
          if (signature == hash) {
            candidateMethod.setAccessible(true);
            memberCache[slot] = candidateMethod;
            return candidateMethod;
          } 
        } 
      } 
    } 
    // A null result is not cached, so each call with this handle repeats both scans before the
    // caller throws NoSuchMethodError with the raw handle.
    return null; }
  
  /**
   * The same slot and rotation pair always maps to the same class index, so concurrent first calls
   * can at most load and store the same class twice.
   */
  private static Class loadClass(int slot, int rotation) {
    int hint = classIndexes[slot] & 0xFFFF;
    // Hint and rotation are both non-negative, so the result is in 0..186; for example, hint 10
    // and rotation 200 give 210 % 187 = 23.
    int idx = (hint + rotation) % 187;
    Class cls = classCache[idx];
    if (cls != null)
      return cls; 
    classCache[idx] = cls = classForIndex(idx);
    return cls;
  }
  
  /**
   * The index selects an encrypted class name; indexes outside 0..186 throw NoClassDefFoundError,
   * which loadClass's modulo never produces.
   */
  private static Class classForIndex(int idx) {
    try {
      String name;
      switch (idx) {
        case 0:
          name = "";
          break;
        case 1:
          name = "";
          break;
        case 2:
          name = "";
          break;
        case 3:
          name = "";
          break;
        case 4:
          name = "";
          break;
        case 5:
          name = "";
          break;
        case 6:
          name = "";
          break;
        case 7:
          name = "";
          break;
        case 8:
          name = "";
          break;
        case 9:
          name = "";
          break;
        case 10:
          name = "";
          break;
        case 11:
          name = "";
          break;
        case 12:
          name = "";
          break;
        case 13:
          name = "";
          break;
        case 14:
          name = "";
          break;
        case 15:
          name = "";
          break;
        case 16:
          name = "";
          break;
        case 17:
          name = "";
          break;
        case 18:
          name = "";
          break;
        case 19:
          name = "";
          break;
        case 20:
          name = "";
          break;
        case 21:
          name = "";
          break;
        case 22:
          name = "";
          break;
        case 23:
          name = "";
          break;
        case 24:
          name = "";
          break;
        case 25:
          name = "";
          break;
        case 26:
          name = "";
          break;
        case 27:
          name = "";
          break;
        case 28:
          name = "";
          break;
        case 29:
          name = "";
          break;
        case 30:
          name = "";
          break;
        case 31:
          name = "";
          break;
        case 32:
          name = "";
          break;
        case 33:
          name = "";
          break;
        case 34:
          name = "";
          break;
        case 35:
          name = "";
          break;
        case 36:
          name = "";
          break;
        case 37:
          name = "";
          break;
        case 38:
          name = "";
          break;
        case 39:
          name = "";
          break;
        case 40:
          name = "";
          break;
        case 41:
          name = "";
          break;
        case 42:
          name = "";
          break;
        case 43:
          name = "";
          break;
        case 44:
          name = "";
          break;
        case 45:
          name = "";
          break;
        case 46:
          name = "";
          break;
        case 47:
          name = "";
          break;
        case 48:
          name = "";
          break;
        case 49:
          name = "";
          break;
        case 50:
          name = "";
          break;
        case 51:
          name = "";
          break;
        case 52:
          name = "";
          break;
        case 53:
          name = "";
          break;
        case 54:
          name = "";
          break;
        case 55:
          name = "";
          break;
        case 56:
          name = "";
          break;
        case 57:
          name = "";
          break;
        case 58:
          name = "";
          break;
        case 59:
          name = "";
          break;
        case 60:
          name = "";
          break;
        case 61:
          name = "";
          break;
        case 62:
          name = "";
          break;
        case 63:
          name = "";
          break;
        case 64:
          name = "";
          break;
        case 65:
          name = "";
          break;
        case 66:
          name = "";
          break;
        case 67:
          name = "";
          break;
        case 68:
          name = "";
          break;
        case 69:
          name = "";
          break;
        case 70:
          name = "";
          break;
        case 71:
          name = "";
          break;
        case 72:
          name = "";
          break;
        case 73:
          name = "";
          break;
        case 74:
          name = "";
          break;
        case 75:
          name = "";
          break;
        case 76:
          name = "";
          break;
        case 77:
          name = "";
          break;
        case 78:
          name = "";
          break;
        case 79:
          name = "";
          break;
        case 80:
          name = "";
          break;
        case 81:
          name = "";
          break;
        case 82:
          name = "";
          break;
        case 83:
          name = "";
          break;
        case 84:
          name = "";
          break;
        case 85:
          name = "";
          break;
        case 86:
          name = "";
          break;
        case 87:
          name = "";
          break;
        case 88:
          name = "";
          break;
        case 89:
          name = "";
          break;
        case 90:
          name = "";
          break;
        case 91:
          name = "";
          break;
        case 92:
          name = "";
          break;
        case 93:
          name = "";
          break;
        case 94:
          name = "";
          break;
        case 95:
          name = "";
          break;
        case 96:
          name = "";
          break;
        case 97:
          name = "";
          break;
        case 98:
          name = "";
          break;
        case 99:
          name = "";
          break;
        case 100:
          name = "";
          break;
        case 101:
          name = "";
          break;
        case 102:
          name = "";
          break;
        case 103:
          name = "";
          break;
        case 104:
          name = "";
          break;
        case 105:
          name = "";
          break;
        case 106:
          name = "";
          break;
        case 107:
          name = "";
          break;
        case 108:
          name = "";
          break;
        case 109:
          name = "";
          break;
        case 110:
          name = "";
          break;
        case 111:
          name = "";
          break;
        case 112:
          name = "";
          break;
        case 113:
          name = "";
          break;
        case 114:
          name = "";
          break;
        case 115:
          name = "";
          break;
        case 116:
          name = "";
          break;
        case 117:
          name = "";
          break;
        case 118:
          name = "";
          break;
        case 119:
          name = "";
          break;
        case 120:
          name = "";
          break;
        case 121:
          name = "";
          break;
        case 122:
          name = "";
          break;
        case 123:
          name = "";
          break;
        case 124:
          name = "";
          break;
        case 125:
          name = "";
          break;
        case 126:
          name = "";
          break;
        case 127:
          name = "";
          break;
        case 128:
          name = "";
          break;
        case 129:
          name = "";
          break;
        case 130:
          name = "";
          break;
        case 131:
          name = "";
          break;
        case 132:
          name = "";
          break;
        case 133:
          name = "";
          break;
        case 134:
          name = "";
          break;
        case 135:
          name = "";
          break;
        case 136:
          name = "";
          break;
        case 137:
          name = "";
          break;
        case 138:
          name = "";
          break;
        case 139:
          name = "";
          break;
        case 140:
          name = "";
          break;
        case 141:
          name = "";
          break;
        case 142:
          name = "";
          break;
        case 143:
          name = "";
          break;
        case 144:
          name = "";
          break;
        case 145:
          name = "";
          break;
        case 146:
          name = "";
          break;
        case 147:
          name = "";
          break;
        case 148:
          name = "";
          break;
        case 149:
          name = "";
          break;
        case 150:
          name = "";
          break;
        case 151:
          name = "";
          break;
        case 152:
          name = "";
          break;
        case 153:
          name = "";
          break;
        case 154:
          name = "";
          break;
        case 155:
          name = "";
          break;
        case 156:
          name = "";
          break;
        case 157:
          name = "";
          break;
        case 158:
          name = "";
          break;
        case 159:
          name = "";
          break;
        case 160:
          name = "";
          break;
        case 161:
          name = "";
          break;
        case 162:
          name = "";
          break;
        case 163:
          name = "";
          break;
        case 164:
          name = "";
          break;
        case 165:
          name = "";
          break;
        case 166:
          name = "";
          break;
        case 167:
          name = "";
          break;
        case 168:
          name = "";
          break;
        case 169:
          name = "";
          break;
        case 170:
          name = "";
          break;
        case 171:
          name = "";
          break;
        case 172:
          name = "";
          break;
        case 173:
          name = "";
          break;
        case 174:
          name = "";
          break;
        case 175:
          name = "";
          break;
        case 176:
          name = "";
          break;
        case 177:
          name = "";
          break;
        case 178:
          name = "";
          break;
        case 179:
          name = "";
          break;
        case 180:
          name = "";
          break;
        case 181:
          name = "";
          break;
        case 182:
          name = "";
          break;
        case 183:
          name = "";
          break;
        case 184:
          name = "";
          break;
        case 185:
          name = "";
          break;
        case 186:
          name = "";
          break;
        default:
          throw new NoClassDefFoundError(Integer.toString(idx));
      } 
      name = Application.decryptString(name);
      // Class.forName with only a name uses this class's loader and initializes the loaded class,
      // so static initializers of the target run on first resolution; an unknown name surfaces as
      // ClassNotFoundException through rethrow.
      return Class.forName(name);
    } catch (Throwable t) {
      throw rethrow(t);
    } 
  }
  
  /**
   * Fields are matched on name, type name and rotation, searching declared fields up the
   * superclass chain only, so interface constants are never found here.
   */
  private static Field findField(int index) throws Throwable { int n = index - -660516655;
    n ^= seedA;
    n -= 1857165697;
    n ^= 0xF49D513D;
    n += seedB;
    int rotation = n >>> 16;
    int slot = n & 0xFFFF;
    // Loading the class before the cache check means every field access runs loadClass, although
    // it returns the cached class after the first call.
    Class current = loadClass(slot, rotation);
    Field field = (Field)memberCache[slot];
    if (field != null)
      return field; 
    int signature = signatures[slot];
    while (current != null) {
      for (Field candidate : current.getDeclaredFields()) {
        String name = candidate.getName();
        String type = candidate.getType().getName();
        // For a field the chain is rotation*31 + name hash, then *31 + 58, then *31 + type name
        // hash, then *31 + rotation, all wrapping on overflow.
        int state = rotation * 31 + name.hashCode();
        state = state * 31 + 58;
        state = state * 31 + type.hashCode();
        state *= 31;
        state += rotation;
        if (signature == state) {
          candidate.setAccessible(true);
          memberCache[slot] = candidate;
          return candidate;
        } 
      } 
      current = current.getSuperclass();
    } 
    // Not cached on failure, so getField and setField rescan the whole chain on each miss before
    // throwing NoSuchFieldError with the raw handle.
    return null; }
  
  // Rethrows any throwable without wrapping it or declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T { throw (T) throwable; }
}
