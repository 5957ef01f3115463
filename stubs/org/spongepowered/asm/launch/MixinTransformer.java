// Stand-in for SpongePowered Mixin's transformer: merges mixin classes into their targets with ASM.
// Supports what PriviTra's mixins use: @Inject at HEAD, RETURN and TAIL (cancellable, with
// CallbackInfo or CallbackInfoReturnable), @Shadow fields and methods, and the mixin's own methods,
// lambdas, static fields and static initialiser, so that (Object) this is the target.
package org.spongepowered.asm.launch;

import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

public final class MixinTransformer implements ClassFileTransformer {
    private static final String MIXIN = "Lorg/spongepowered/asm/mixin/Mixin;";
    private static final String SHADOW = "Lorg/spongepowered/asm/mixin/Shadow;";
    private static final String INJECT = "Lorg/spongepowered/asm/mixin/injection/Inject;";
    private static final String CI = "org/spongepowered/asm/mixin/injection/callback/CallbackInfo";
    private static final String CIR = "org/spongepowered/asm/mixin/injection/callback/CallbackInfoReturnable";

    /** Target internal name to the mixins merged into it, in config order. */
    private final Map<String, List<String>> mixinsByTarget = new LinkedHashMap<>();
    private final List<String> failures = new ArrayList<>();
    private final ThreadLocal<Boolean> busy = ThreadLocal.withInitial(() -> false);

    public MixinTransformer(List<String> mixins) throws IOException {
        ClassLoader loader = ClassLoader.getSystemClassLoader();
        for (String mixin : mixins) {
            ClassNode node = read(loader, mixin);
            for (Type target : targetsOf(node)) {
                mixinsByTarget.computeIfAbsent(target.getInternalName(), k -> new ArrayList<>()).add(mixin);
            }
        }
    }

    public List<String> targets() {
        return new ArrayList<>(mixinsByTarget.keySet());
    }

    public List<String> failures() {
        return failures;
    }

    @Override
    public byte[] transform(ClassLoader loader, String className, Class<?> redefined,
                            ProtectionDomain domain, byte[] bytes) {
        List<String> mixins = mixinsByTarget.get(className);
        if (mixins == null || busy.get()) return null;
        busy.set(true);
        try {
            ClassLoader source = loader != null ? loader : ClassLoader.getSystemClassLoader();
            ClassNode target = new ClassNode();
            new ClassReader(bytes).accept(target, ClassReader.SKIP_FRAMES);
            for (String mixin : mixins) merge(target, read(source, mixin));
            ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_FRAMES) {
                @Override
                protected String getCommonSuperClass(String a, String b) {
                    return commonSuperClass(source, a, b);
                }
            };
            target.accept(writer);
            return writer.toByteArray();
        } catch (Throwable t) {
            String message = "[Mixin] could not apply " + mixins + " to " + className + ": " + t.getMessage();
            System.err.println(message);
            failures.add(message);
            return null;
        } finally {
            busy.set(false);
        }
    }

    private static ClassNode read(ClassLoader loader, String internalName) throws IOException {
        try (InputStream in = loader.getResourceAsStream(internalName + ".class")) {
            if (in == null) throw new IOException("class " + internalName + " not found");
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, ClassReader.SKIP_FRAMES);
            return node;
        }
    }

    private static List<Type> targetsOf(ClassNode mixin) {
        AnnotationNode mixinAnn = find(mixin.visibleAnnotations, MIXIN);
        if (mixinAnn == null) throw new IllegalStateException(mixin.name + " has no @Mixin");
        @SuppressWarnings("unchecked")
        List<Type> targets = (List<Type>) value(mixinAnn, "value");
        return targets;
    }

    /** Copies the mixin's members into the target and wires each @Inject handler in. */
    private static void merge(ClassNode target, ClassNode mixinIn) {
        ClassNode mixin = new ClassNode();
        mixinIn.accept(new ClassRemapper(mixin, new SimpleRemapper(mixinIn.name, target.name)));

        for (FieldNode field : mixin.fields) {
            if (find(field.visibleAnnotations, SHADOW) != null) continue;
            // Its static initialiser runs from a method of its own, which may not set a final field.
            field.access &= ~Opcodes.ACC_FINAL;
            target.fields.add(field);
        }
        List<MethodNode> handlers = new ArrayList<>();
        for (MethodNode method : mixin.methods) {
            // Mixin constructors are dropped, so a mixin's instance field initialisers never run
            // in the target, while real Mixin merges those initialisers into the target's
            // constructors.
            if (find(method.visibleAnnotations, SHADOW) != null || method.name.equals("<init>")) continue;
            if (method.name.equals("<clinit>")) {
                mergeStaticInit(target, method);
                continue;
            }
            if (findMethod(target, method.name, method.desc) != null) {
                throw new IllegalStateException(mixinIn.name + "." + method.name + " clashes with a target method");
            }
            target.methods.add(method);
            if (find(method.visibleAnnotations, INJECT) != null) handlers.add(method);
        }
        for (MethodNode handler : handlers) inject(target, mixinIn.name, handler);
    }

    private static void mergeStaticInit(ClassNode target, MethodNode mixinInit) {
        MethodNode init = findMethod(target, "<clinit>", "()V");
        mixinInit.name = "mixin$clinit$" + target.methods.size();
        mixinInit.access = Opcodes.ACC_PRIVATE | Opcodes.ACC_STATIC | Opcodes.ACC_SYNTHETIC;
        target.methods.add(mixinInit);
        if (init == null) {
            init = new MethodNode(Opcodes.ACC_STATIC, "<clinit>", "()V", null, null);
            init.instructions.add(new InsnNode(Opcodes.RETURN));
            target.methods.add(init);
        }
        // The call goes at the very start of the target's static initialiser, so the mixin's
        // static fields are set before the target's own, while real Mixin appends the mixin's
        // static initialiser code after the target's.
        init.instructions.insert(new MethodInsnNode(Opcodes.INVOKESTATIC, target.name, mixinInit.name, "()V", false));
    }

    private static void inject(ClassNode target, String mixinName, MethodNode handler) {
        AnnotationNode ann = find(handler.visibleAnnotations, INJECT);
        @SuppressWarnings("unchecked")
        List<String> selectors = (List<String>) value(ann, "method");
        @SuppressWarnings("unchecked")
        List<AnnotationNode> ats = (List<AnnotationNode>) value(ann, "at");
        boolean cancellable = Boolean.TRUE.equals(value(ann, "cancellable"));
        for (String selector : selectors) {
            int paren = selector.indexOf('(');
            String name = paren < 0 ? selector : selector.substring(0, paren);
            String desc = paren < 0 ? null : selector.substring(paren);
            List<MethodNode> methods = new ArrayList<>();
            for (MethodNode m : target.methods) {
                if (m.name.equals(name) && (desc == null || m.desc.equals(desc)) && m != handler) methods.add(m);
            }
            if (methods.isEmpty()) {
                throw new IllegalStateException(mixinName + " targets " + selector + ", which "
                        + target.name + " does not have");
            }
            for (MethodNode method : methods) {
                for (AnnotationNode at : ats) {
                    String point = (String) value(at, "value");
                    switch (point) {
                        case "HEAD" -> method.instructions.insert(callHandler(target, method, handler, cancellable, false));
                        case "RETURN", "TAIL" -> {
                            List<AbstractInsnNode> returns = new ArrayList<>();
                            for (AbstractInsnNode insn : method.instructions) {
                                if (insn.getOpcode() >= Opcodes.IRETURN && insn.getOpcode() <= Opcodes.RETURN) returns.add(insn);
                            }
                            if (point.equals("TAIL") && !returns.isEmpty()) returns = returns.subList(returns.size() - 1, returns.size());
                            for (AbstractInsnNode ret : returns) {
                                method.instructions.insertBefore(ret, callHandler(target, method, handler, cancellable, true));
                            }
                        }
                        // Real Mixin supports other injection points, such as INVOKE or FIELD, but
                        // here they throw, so the merge fails and the message lands in failures.
                        default -> throw new IllegalStateException("@At(\"" + point + "\") is not supported");
                    }
                }
            }
        }
    }

    /**
     * Builds the call of a handler. At HEAD a cancelled callback returns early; at RETURN the value
     * on the stack goes into the callback and the method returns the callback's value.
     */
    private static InsnList callHandler(ClassNode target, MethodNode method, MethodNode handler,
                                        boolean cancellable, boolean atReturn) {
        Type returnType = Type.getReturnType(method.desc);
        boolean returnable = returnType.getSort() != Type.VOID;
        String ciType = returnable ? CIR : CI;
        boolean isStatic = (method.access & Opcodes.ACC_STATIC) != 0;
        int ciLocal = method.maxLocals;
        int valueLocal = ciLocal + 1;
        method.maxLocals += 1 + (returnable ? returnType.getSize() : 0);

        InsnList list = new InsnList();
        if (atReturn && returnable) list.add(new VarInsnNode(returnType.getOpcode(Opcodes.ISTORE), valueLocal));
        list.add(new TypeInsnNode(Opcodes.NEW, ciType));
        list.add(new InsnNode(Opcodes.DUP));
        list.add(new LdcInsnNode(method.name));
        list.add(new InsnNode(cancellable ? Opcodes.ICONST_1 : Opcodes.ICONST_0));
        if (returnable) {
            if (atReturn) {
                list.add(new VarInsnNode(returnType.getOpcode(Opcodes.ILOAD), valueLocal));
                box(list, returnType);
            } else {
                list.add(new InsnNode(Opcodes.ACONST_NULL));
            }
            list.add(new MethodInsnNode(Opcodes.INVOKESPECIAL, ciType, "<init>", "(Ljava/lang/String;ZLjava/lang/Object;)V", false));
        } else {
            list.add(new MethodInsnNode(Opcodes.INVOKESPECIAL, ciType, "<init>", "(Ljava/lang/String;Z)V", false));
        }
        list.add(new VarInsnNode(Opcodes.ASTORE, ciLocal));

        boolean handlerStatic = (handler.access & Opcodes.ACC_STATIC) != 0;
        if (!handlerStatic) list.add(new VarInsnNode(Opcodes.ALOAD, 0));
        Type[] handlerArgs = Type.getArgumentTypes(handler.desc);
        if (handlerArgs.length > 1) {
            int local = isStatic ? 0 : 1;
            for (Type arg : Type.getArgumentTypes(method.desc)) {
                list.add(new VarInsnNode(arg.getOpcode(Opcodes.ILOAD), local));
                local += arg.getSize();
            }
        }
        list.add(new VarInsnNode(Opcodes.ALOAD, ciLocal));
        list.add(new MethodInsnNode(handlerStatic ? Opcodes.INVOKESTATIC : Opcodes.INVOKESPECIAL,
                target.name, handler.name, handler.desc, false));

        if (atReturn) {
            if (returnable) {
                list.add(new VarInsnNode(Opcodes.ALOAD, ciLocal));
                list.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, CIR, "getReturnValue", "()Ljava/lang/Object;", false));
                unbox(list, returnType);
            }
            return list;
        }
        if (cancellable) {
            LabelNode proceed = new LabelNode();
            list.add(new VarInsnNode(Opcodes.ALOAD, ciLocal));
            list.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, CI, "isCancelled", "()Z", false));
            list.add(new JumpInsnNode(Opcodes.IFEQ, proceed));
            if (returnable) {
                list.add(new VarInsnNode(Opcodes.ALOAD, ciLocal));
                list.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, CIR, "getReturnValue", "()Ljava/lang/Object;", false));
                unbox(list, returnType);
            }
            list.add(new InsnNode(returnType.getOpcode(Opcodes.IRETURN)));
            list.add(proceed);
        }
        return list;
    }

    private static final String[][] BOXES = {
        null, {"java/lang/Boolean", "booleanValue"}, {"java/lang/Character", "charValue"},
        {"java/lang/Byte", "byteValue"}, {"java/lang/Short", "shortValue"}, {"java/lang/Integer", "intValue"},
        {"java/lang/Float", "floatValue"}, {"java/lang/Long", "longValue"}, {"java/lang/Double", "doubleValue"},
    };

    private static void box(InsnList list, Type type) {
        if (type.getSort() >= Type.ARRAY) return;
        String owner = BOXES[type.getSort()][0];
        list.add(new MethodInsnNode(Opcodes.INVOKESTATIC, owner, "valueOf",
                "(" + type.getDescriptor() + ")L" + owner + ";", false));
    }

    private static void unbox(InsnList list, Type type) {
        if (type.getSort() >= Type.ARRAY) {
            list.add(new TypeInsnNode(Opcodes.CHECKCAST, type.getInternalName()));
            return;
        }
        String[] box = BOXES[type.getSort()];
        list.add(new TypeInsnNode(Opcodes.CHECKCAST, box[0]));
        list.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, box[0], box[1], "()" + type.getDescriptor(), false));
    }

    private static MethodNode findMethod(ClassNode node, String name, String desc) {
        for (MethodNode m : node.methods) {
            if (m.name.equals(name) && m.desc.equals(desc)) return m;
        }
        return null;
    }

    private static AnnotationNode find(List<AnnotationNode> anns, String desc) {
        if (anns == null) return null;
        for (AnnotationNode a : anns) {
            if (a.desc.equals(desc)) return a;
        }
        return null;
    }

    private static Object value(AnnotationNode ann, String key) {
        if (ann.values == null) return null;
        for (int i = 0; i < ann.values.size(); i += 2) {
            if (ann.values.get(i).equals(key)) return ann.values.get(i + 1);
        }
        return null;
    }

    /** Frame computation without loading classes: walks superclass chains from the class files. */
    private static String commonSuperClass(ClassLoader loader, String a, String b) {
        List<String> chainA = superChain(loader, a);
        for (String s : superChain(loader, b)) {
            if (chainA.contains(s)) return s;
        }
        return "java/lang/Object";
    }

    private static List<String> superChain(ClassLoader loader, String name) {
        List<String> chain = new ArrayList<>();
        String current = name;
        while (current != null) {
            chain.add(current);
            try (InputStream in = loader.getResourceAsStream(current + ".class")) {
                if (in == null) break;
                ClassReader reader = new ClassReader(in);
                if ((reader.getAccess() & Opcodes.ACC_INTERFACE) != 0) return List.of("java/lang/Object");
                current = reader.getSuperName();
            } catch (IOException e) {
                break;
            }
        }
        return chain;
    }
}
