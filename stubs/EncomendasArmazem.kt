// Stand-in for the Servico.svc backend: the functions of the Encomendas armazém screens.
package stubs

fun registaEncomendasArmazem(s: ServicoStub) {
}
